/*
 * Holds a reply made of a list of Dispute objects, a response status string and a message. Values
 * go in and out through plain setters and getters with no checks or defaults.
 */
package com.melvevia.ozzyrechargenew.com.Api.Response;

import com.melvevia.ozzyrechargenew.com.Api.Object.Dispute;

import java.util.ArrayList;

public class DisputeResponse {

    /**
     * Null until setDispute is called, so readers must check before iterating.
     */
    private ArrayList<Dispute> Dispute;

    private String RESPONSESTATUS;

    private String message;

    public ArrayList<Dispute> getDispute(){
        return this.Dispute;
    }

    public void setDispute(ArrayList<Dispute> Dispute){
        this.Dispute = Dispute;
    }

    public String getRESPONSESTATUS(){
        return this.RESPONSESTATUS;
    }

    public void setRESPONSESTATUS( String RESPONSESTATUS){
        this.RESPONSESTATUS = RESPONSESTATUS;
    }

    public String getMessage(){
        return this.message;
    }

    public void setMessage(String message){
        this.message = message;
    }
}
