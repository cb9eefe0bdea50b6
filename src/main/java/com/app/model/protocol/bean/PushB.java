package com.app.model.protocol.bean;

/**
 * A push for one user (its JSON carries "next_time", which tells it from a notice).
 */
public class PushB {

    /**
     * The only field kept; with no setter, only parsing fills it.
     */
    private String receiver_uid;

    public String getReceiver_uid() {
        return receiver_uid;
    }
}
