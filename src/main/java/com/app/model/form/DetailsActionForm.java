/*
 * Carries a photo position and the user's uid and nickname, and is serializable through BaseModel.
 */
package com.app.model.form;

/**
 * Opens the photo viewer of a user at one photo.
 */
public class DetailsActionForm extends BaseModel {

    /**
     * An int that reads 0 when never set.
     */
    private int position;
    private String nickname;
    private String uid;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
