package com.app.model.protocol.bean;

/**
 * A questionnaire result handed to the answer screen with its user.
 */
public class Yf_AnswerData {

    /**
     * Both fields stay null until set; the answer screen gets the user and the result together.
     */
    private Yf_UserB user;
    private Yf_YuanFensB yuanFensB;

    public Yf_UserB getUser() {
        return user;
    }

    public void setUser(Yf_UserB user) {
        this.user = user;
    }

    public Yf_YuanFensB getYuanFensB() {
        return yuanFensB;
    }

    public void setYuanFensB(Yf_YuanFensB yuanFensB) {
        this.yuanFensB = yuanFensB;
    }
}
