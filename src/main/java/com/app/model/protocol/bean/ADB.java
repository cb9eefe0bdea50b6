package com.app.model.protocol.bean;

/**
 * An ad shown on a screen.
 */
public class ADB {

    private ADPosition position;
    private String image_url;
    private String action_type;
    private String url;

    public ADPosition getPosition() {
        return position;
    }

    public void setPosition(ADPosition position) {
        this.position = position;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getAction_type() {
        return action_type;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The screens that show an ad.
     */
    public enum ADPosition {
        HOME, SEARCH, DETAIL, PROFILE
    }
}
