package com.melvevia.ozzyrechargenew.com.Util;

/**
 * An EventBus message: who sent it and what it says.
 */
public class FragmentActivityMessage {

    private final String message;
    private final String from;

    public FragmentActivityMessage(String message, String from) {
        this.message = message;
        this.from = from;
    }

    public String getMessage() {
        return message;
    }

    public String getFrom() {
        return from;
    }
}
