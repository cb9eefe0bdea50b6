/*
 * Holds a receiver uid and a long expiry time. Both are read and written through plain getters and
 * setters with no checks.
 */
package com.app.model.protocol.bean;

/**
 * One notice group; expire_at in epoch seconds.
 */
public class NotifiesItemB {

    private String receiver_uid;
    private long expire_at;

    public String getReceiver_uid() {
        return receiver_uid;
    }

    public void setReceiver_uid(String receiver_uid) {
        this.receiver_uid = receiver_uid;
    }

    public long getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(long expire_at) {
        this.expire_at = expire_at;
    }
}
