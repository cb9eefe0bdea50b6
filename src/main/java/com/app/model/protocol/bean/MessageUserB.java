/*
 * Holds one row of a conversation list: the other user's uid, nickname and avatar, a text, a time
 * and a count. Each field is a plain value with no checks.
 */
package com.app.model.protocol.bean;

/**
 * A conversation in the message list: the other user, the last message (created_at in epoch seconds) and the unread count.
 */
public class MessageUserB {

    private String uid;
    private String nickname;
    private String avatar;
    private String content;
    /**
     * Kept as a long, so values past the int limit of 2147483647 still fit.
     */
    private long created_at;
    /**
     * unread_num has a getter but no setter, so no code can change the count through this class.
     */
    private int unread_num;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public int getUnread_num() {
        return unread_num;
    }
}
