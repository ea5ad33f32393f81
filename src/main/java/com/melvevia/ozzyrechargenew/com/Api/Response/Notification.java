/*
 * Wraps a single Data object, stored and returned as given by its accessors.
 */
package com.melvevia.ozzyrechargenew.com.Api.Response;

public class Notification {

    private Data Data;

    public Data getData(){
        return this.Data;
    }

    public void setData(Data Data){
        this.Data = Data;
    }
}
