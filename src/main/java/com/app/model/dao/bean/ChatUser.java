/*
 * Mutable record of one chat partner whose eight fields map one-to-one onto the chat_users columns
 * that DaoManager writes; the getters and setters do no checks.
 */
package com.app.model.dao.bean;

/**
 * A user met in chat, kept locally so a conversation can show who it is with.
 */
public class ChatUser {

    /**
     * uid is the chat_users primary key, so saving two ChatUsers with the same uid leaves one row.
     */
    private String uid;
    private String nickname;
    /**
     * A plain string with no format check here.
     */
    private String avatar;
    /**
     * age and height are ints, so an unset value is stored as 0 rather than left empty.
     */
    private int age;
    private int height;
    private String education;
    private String marriage;
    private String province;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
