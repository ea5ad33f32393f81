/*
 * Holds the response status string and message of a key update reply, set and read through plain
 * accessors with no checks or defaults.
 */
package com.melvevia.ozzyrechargenew.com.Api.Response;

public class KeyUpdateResponse {
    private String RESPONSESTATUS;
    private String message;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public void setRESPONSESTATUS(String RESPONSESTATUS) {
        this.RESPONSESTATUS = RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
