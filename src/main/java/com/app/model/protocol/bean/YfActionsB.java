package com.app.model.protocol.bean;

/**
 * What the user can do next with a questionnaire.
 */
public class YfActionsB {

    /**
     * Both false when absent, so nothing is offered by default.
     */
    private boolean answer_question;
    private boolean send_question;

    public boolean isAnswer_question() {
        return answer_question;
    }

    public boolean isSend_question() {
        return send_question;
    }
}
