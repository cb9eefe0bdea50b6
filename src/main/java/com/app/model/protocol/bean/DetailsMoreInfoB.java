/*
 * Pairs a title with its content. Both are set only by the constructor and are only read
 * afterwards, because the class has no setters.
 */
package com.app.model.protocol.bean;

/**
 * One row of the "more info" screen.
 */
public class DetailsMoreInfoB {

    private String title;
    private String content;

    public DetailsMoreInfoB(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
