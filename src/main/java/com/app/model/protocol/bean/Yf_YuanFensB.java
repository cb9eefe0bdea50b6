/*
 * Holds an answerer uid, a qid, a result and a question list. Only result has a setter, so the
 * other fields can only be read through this class.
 */
package com.app.model.protocol.bean;

import java.util.List;

/**
 * One questionnaire answered by answer_uid; result is null until answered.
 */
public class Yf_YuanFensB {

    private String answer_uid;
    private String qid;
    private Yf_ResultB result;
    private List<Yf_QuestionB> questions;

    public String getAnswer_uid() {
        return answer_uid;
    }

    public String getQid() {
        return qid;
    }

    public Yf_ResultB getResult() {
        return result;
    }

    public void setResult(Yf_ResultB result) {
        this.result = result;
    }

    public List<Yf_QuestionB> getQuestions() {
        return questions;
    }
}
