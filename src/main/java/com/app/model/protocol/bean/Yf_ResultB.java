/*
 * Holds a score and description as strings plus a YfActionsB. All three have getters and no
 * setters.
 */
package com.app.model.protocol.bean;

/**
 * The match result of an answered questionnaire.
 */
public class Yf_ResultB {

    private String score;
    private String desc;
    private YfActionsB actions;

    public String getScore() {
        return score;
    }

    public String getDesc() {
        return desc;
    }

    public YfActionsB getActions() {
        return actions;
    }
}
