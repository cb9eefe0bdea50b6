/*
 * Brief user profile with all-public fields and no accessors; callers read and assign the fields
 * directly.
 */
package com.app.model.protocol.bean;

public class UserShortB {

    public String avatar_url;
    public String nickname;
    public String education;
    public String province;
    public String uid;
    public String marriage;
    public int age;
    public int height;

}
