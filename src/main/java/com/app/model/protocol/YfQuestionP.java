/*
 * Holds a reply's list of Yf_QuestionB entries and exposes it only through a getter.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.Yf_QuestionB;

import java.util.List;

/**
 * A page of questionnaire questions.
 */
public class YfQuestionP extends BaseProtocol {

    private List<Yf_QuestionB> list;

    public List<Yf_QuestionB> getList() {
        return list;
    }
}
