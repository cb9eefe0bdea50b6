/*
 * Holds three strings, id, small and big, each read and written through a plain getter and setter
 * with no checks or defaults; id is text, not a number.
 */
package com.app.model.protocol.bean;

/**
 * One album photo, small and big image links.
 */
public class AlbumPhotoB {

    private String id;
    private String small;
    private String big;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
