package com.app.model.dao.bean;

/**
 * A greet sent by the owner to uid, kept for the day it was sent.
 */
public class GreetB {

    private String ownerUid;
    private String uid;

    /**
     * created_at is stamped by DaoManager.addGreet, not held in this object.
     */
    public GreetB(String ownerUid, String uid) {
        this.ownerUid = ownerUid;
        this.uid = uid;
    }

    public String getOwnerUid() {
        return ownerUid;
    }

    public String getUid() {
        return uid;
    }
}
