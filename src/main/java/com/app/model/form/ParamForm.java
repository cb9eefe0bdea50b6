/*
 * Serializable bundle naming one user by uid and nickname, plus three boolean switches that stay
 * false until set, all with plain accessors.
 */
package com.app.model.form;

/**
 * Opens a screen about one user.
 */
public class ParamForm extends BaseModel {

    private String uid;
    private String nickname;
    /**
     * The booleans use is-prefixed getters such as isFromVisitor and default to false when a
     * caller never sets them.
     */
    private boolean follow;
    private boolean fromVisitor;
    private boolean flag;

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

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isFromVisitor() {
        return fromVisitor;
    }

    public void setFromVisitor(boolean fromVisitor) {
        this.fromVisitor = fromVisitor;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
