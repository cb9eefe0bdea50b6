package com.app.model.protocol;

import com.app.model.protocol.bean.Yf_QuestionB;

import java.util.List;

/**
 * Reply of a questionnaire invitation: the questions to set.
 */
public class Yf_InvateQuetionP extends BaseProtocol {

    /**
     * Only the reply fills this list; it has no setter and may stay null.
     */
    private List<Yf_QuestionB> results;

    public List<Yf_QuestionB> getResults() {
        return results;
    }
}
