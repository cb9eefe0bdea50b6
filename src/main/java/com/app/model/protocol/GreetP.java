package com.app.model.protocol;

/**
 * Reply of a greet; uid is the greeted user.
 */
public class GreetP extends BaseProtocol {

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
