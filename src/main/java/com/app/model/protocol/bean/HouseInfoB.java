/*
 * Holds a house record: three text details, an image URL, a file string and an int state, each
 * with a plain getter and setter. The constructor's starting state is the only logic here.
 */
package com.app.model.protocol.bean;

/**
 * House verification: the details, the proof image (file is a local path to upload) and its state.
 */
public class HouseInfoB {

    private String house;
    private String province;
    private String city;
    private String image_url;
    private int house_auth;
    private String file;

    /**
     * house_auth starts at -1 rather than Java's default 0, so a new object that was never given a
     * state can be told apart from one whose state was explicitly set to 0.
     */
    public HouseInfoB() {
        house_auth = -1;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getHouse_auth() {
        return house_auth;
    }

    public void setHouse_auth(int house_auth) {
        this.house_auth = house_auth;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
