package com.app.model.protocol.bean;

/**
 * An ad shown on a screen, at the position the screen names.
 */
public class ADB extends AdvBaseInfo {

    /**
     * Null until set, which names none of the four screens.
     */
    private ADPosition position;

    public ADPosition getPosition() {
        return position;
    }

    public void setPosition(ADPosition position) {
        this.position = position;
    }

    /**
     * The screens that show an ad.
     */
    public enum ADPosition {
        HOME, SEARCH, DETAIL, PROFILE
    }
}
