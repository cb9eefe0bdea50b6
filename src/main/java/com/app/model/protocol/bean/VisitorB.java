/*
 * Holds one visitor row: uid, nickname and avatar link, a time, two int flags, and province,
 * income and marriage as text. Each field has a plain getter and setter with no checks or
 * conversion.
 */
package com.app.model.protocol.bean;

/**
 * A user who viewed the current user's profile; created_at in epoch seconds.
 */
public class VisitorB {

    private String uid;
    private String nickname;
    private String small_avatar;
    /**
     * created_at is an int, so it can hold values only up to 2147483647; MessageB and MessageUserB
     * use a long for their created_at.
     */
    private int created_at;
    /**
     * idcard_auth and house_auth are plain ints. Nothing here checks their range, so every value
     * set is passed through unchanged.
     */
    private int idcard_auth;
    private int house_auth;
    private String province;
    /**
     * annual_income and marriage are kept as strings; nothing in this class parses or validates
     * them.
     */
    private String annual_income;
    private String marriage;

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

    public String getSmall_avatar() {
        return small_avatar;
    }

    public void setSmall_avatar(String small_avatar) {
        this.small_avatar = small_avatar;
    }

    public int getCreated_at() {
        return created_at;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public int getIdcard_auth() {
        return idcard_auth;
    }

    public void setIdcard_auth(int idcard_auth) {
        this.idcard_auth = idcard_auth;
    }

    public int getHouse_auth() {
        return house_auth;
    }

    public void setHouse_auth(int house_auth) {
        this.house_auth = house_auth;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAnnual_income() {
        return annual_income;
    }

    public void setAnnual_income(String annual_income) {
        this.annual_income = annual_income;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }
}
