/*
 * Mutable profile entry for a follower. It holds certification codes for car, education, house and
 * ID card, plus a separate boolean real-name flag. It also carries the follower's uid and the
 * owner's uidowner, avatars, age, height, marriage, income, province, nickname, personalities,
 * album count, created_at and a group flag. Every member is a plain getter/setter pair with no
 * checks or derived values.
 */
package com.app.model.protocol.bean;

public class FollowerB {

    private String annual_income; // 年收入
    /**
     * Unlike CarInfoB and IdcardInfoB, there is no constructor setting -1, so car_auth,
     * education_auth, house_auth and idcard_auth all start at 0 until set.
     */
    private int car_auth; //车
    private int education_auth;//学历
    private int house_auth;//房屋
    /**
     * Package-private, not private, so classes in com.app.model.protocol.bean can read and write
     * it directly as well as through the accessors below.
     */
    int idcard_auth; //身份证
    /**
     * Kept apart from idcard_auth; neither setter touches the other field, so the two can disagree
     * unless callers set both.
     */
    private boolean idcard_auth_status; // 是否实名认证  ; true 是; flase 否

    public String getAnnual_income() {
        return annual_income;
    }

    public void setAnnual_income(String annual_income) {
        this.annual_income = annual_income;
    }

    public int getCar_auth() {
        return car_auth;
    }

    public void setCar_auth(int car_auth) {
        this.car_auth = car_auth;
    }

    public int getEducation_auth() {
        return education_auth;
    }

    public void setEducation_auth(int education_auth) {
        this.education_auth = education_auth;
    }

    public int getHouse_auth() {
        return house_auth;
    }

    public void setHouse_auth(int house_auth) {
        this.house_auth = house_auth;
    }

    public int getIdcard_auth() {
        return idcard_auth;
    }

    public void setIdcard_auth(int idcard_auth) {
        this.idcard_auth = idcard_auth;
    }

    public boolean isIdcard_auth_status() {
        return idcard_auth_status;
    }

    public void setIdcard_auth_status(boolean idcard_auth_status) {
        this.idcard_auth_status = idcard_auth_status;
    }

    private String uid;
    private String uidowner; //守护所有者（发布者） id
    public String getUid() {
        return uid;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public String getUidowner() {
        return uidowner;
    }
    public void setUidowner(String uidowner) {
        this.uidowner = uidowner;
    }
    public String getBig_avatar() {
        return big_avatar;
    }
    public void setBig_avatar(String big_avatar) {
        this.big_avatar = big_avatar;
    }
    public String getSmall_avatar() {
        return small_avatar;
    }
    public void setSmall_avatar(String small_avatar) {
        this.small_avatar = small_avatar;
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
    public String getMarriage() {
        return marriage;
    }
    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }
    public String getIncome() {
        return income;
    }
    public void setIncome(String income) {
        this.income = income;
    }
    public String getProvince() {
        return province;
    }
    public void setProvince(String province) {
        this.province = province;
    }
    public String getNickname() {
        return nickname;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public String getPersonalities() {
        return personalities;
    }
    public void setPersonalities(String personalities) {
        this.personalities = personalities;
    }

    private String small_avatar;
    private String big_avatar;

    public int getTotal_albums() {
        return total_albums;
    }

    public void setTotal_albums(int total_albums) {
        this.total_albums = total_albums;
    }

    private int total_albums;
    private int age;
    private int height;
    private String marriage;
    /**
     * Independent of annual_income; each has its own setter and neither is derived from the other.
     */
    private String income;
    private String province;
    private String nickname;
    private String personalities;
    /**
     * Held as int, so it cannot hold values above Integer.MAX_VALUE (2147483647); a larger number
     * must be narrowed before setCreated_at.
     */
    private int created_at; // 注册时间

    public int getCreated_at() {
        return created_at;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    /**
     * The field is isGroup but the accessors are isGroup()/setGroup, so by JavaBeans naming the
     * property is group, not isGroup.
     */
    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    private boolean isGroup = false;
}
