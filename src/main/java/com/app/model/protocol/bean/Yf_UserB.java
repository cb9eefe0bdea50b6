/*
 * Holds a user's uid, nickname and avatar link. uid and nickname have setters, but avatar_url has
 * only a getter.
 */
package com.app.model.protocol.bean;

/**
 * The user a questionnaire result belongs to.
 */
public class Yf_UserB {

    private String uid;
    private String nickname;
    private String avatar_url;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }
}
