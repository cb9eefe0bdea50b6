/*
 * Holds one message's chat id, sender and receiver ids, text, content type, image link and time as
 * plain fields, with no checks in any accessor.
 */
package com.app.model.protocol.bean;

/**
 * One chat message; image_url for an image message, created_at in epoch seconds.
 */
public class MessageB {

    private String chat_id;
    /**
     * sender_uid has a getter but no setter, unlike receiver_uid, so no method of this class can
     * change it.
     */
    private String sender_uid;
    private String receiver_uid;
    private String content;
    private String content_type;
    private String image_url;
    /**
     * Kept as a long, so values past 2147483647 still fit; VisitorB stores its created_at as an
     * int instead.
     */
    private long created_at;

    public String getChat_id() {
        return chat_id;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public String getSender_uid() {
        return sender_uid;
    }

    public String getReceiver_uid() {
        return receiver_uid;
    }

    public void setReceiver_uid(String receiver_uid) {
        this.receiver_uid = receiver_uid;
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

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
