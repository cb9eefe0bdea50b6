package com.app.model.protocol;

/**
 * Reply of an avatar upload: its review state and image links.
 */
public class AvatarUploadResultP extends BaseProtocol {

    private int avatar_auth;
    private String small;
    private String big;

    public int getAvatar_auth() {
        return avatar_auth;
    }

    public void setAvatar_auth(int avatar_auth) {
        this.avatar_auth = avatar_auth;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getBig() {
        return big;
    }

    public void setBig(String big) {
        this.big = big;
    }
}
