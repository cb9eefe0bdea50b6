/*
 * Carries one outgoing chat message as private fields with plain getters and setters and no
 * checks. Ints start at 0 and strings at null until set.
 */
package com.app.model.bean;

/**
 * A chat message to send; filePath is a local file (image, voice) to upload.
 */
public class SendMessageB {

    private String uid;
    private String content;
    private String content_type;
    private String filePath;
    /**
     * gift_id and quantity are ints, so when nothing is set they read as gift 0 with quantity 0.
     */
    private int gift_id;
    private int quantity;
    /**
     * chat_id is a string kept apart from uid; this class does not link the two.
     */
    private String chat_id;
    /**
     * An int with no unit stated here; it defaults to 0.
     */
    private int duration;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getChat_id() {
        return chat_id;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
