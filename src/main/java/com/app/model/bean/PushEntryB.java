package com.app.model.bean;

import com.app.model.dao.bean.ChatUser;
import com.app.model.protocol.bean.NotifiesItemB;

/**
 * One pushed entry: a notice, a chat message or a changed user, as model says.
 */
public class PushEntryB {

    public static final String MODEL_NOTIFY = "notify";
    public static final String MODEL_MESSAGE = "message";
    public static final String MODEL_USER = "user";

    public String model;
    public NotifiesItemB notify;
    public Message message;
    public ChatUser user;

    /**
     * Constant-first equals, so a null model matches none of the three.
     */
    public boolean isModelNotify() {
        return MODEL_NOTIFY.equals(model);
    }

    public boolean isModelMessage() {
        return MODEL_MESSAGE.equals(model);
    }

    public boolean isModelUser() {
        return MODEL_USER.equals(model);
    }

    /**
     * A chat message; created_at in epoch seconds.
     */
    public static class Message {
        public String sender_uid;
        public String receiver_uid;
        public String content;
        public String content_type;
        /**
         * Seconds, while DaoManager stamps its own rows in milliseconds.
         */
        public long created_at;
    }
}
