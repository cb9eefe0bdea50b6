/*
 * Mutable holder for a complaint: a type, free-text content, a mobile number and a uid, each
 * behind a plain getter and setter with no checks.
 */
package com.app.model.bean;

/**
 * A complaint about a user.
 */
public class ReportUserB {

    /**
     * All four fields are strings and stay null until set.
     */
    private String type;
    private String content;
    private String mobile;
    private String uid;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
