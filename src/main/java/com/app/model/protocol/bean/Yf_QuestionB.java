/*
 * Holds one question: an int id, a title, a list of option strings and an int answer.
 */
package com.app.model.protocol.bean;

import java.util.List;

/**
 * One question with its options; answer is the chosen option.
 */
public class Yf_QuestionB {

    private int id;
    private String title;
    private List<String> options;
    /**
     * answer and options have getters only, so id and title are the only fields this class lets
     * callers change.
     */
    private int answer;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getOptions() {
        return options;
    }

    public int getAnswer() {
        return answer;
    }
}
