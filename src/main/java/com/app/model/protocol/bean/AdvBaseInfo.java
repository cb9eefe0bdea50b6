package com.app.model.protocol.bean;

/**
 * An ad placed in a user list at position_index.
 */
public class AdvBaseInfo {

    /**
     * Zero when unset, which is the first slot of the list.
     */
    private int position_index;
    private String image_url;
    private String action_type;
    private String url;

    public int getPosition_index() {
        return position_index;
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
     * What tapping the ad does: open the browser, an in-app page, or download a file.
     */
    public enum ADType {
        /**
         * The strings are the action_type values that equeal compares with.
         */
        BROWSER("browser"), EMBED("embed"), DOWN("download");

        private final String value;

        ADType(String value) {
            this.value = value;
        }

        /**
         * Compares with the action string exactly, case included; a null action gives false.
         */
        public boolean equeal(String action) {
            return value.equals(action);
        }
    }
}
