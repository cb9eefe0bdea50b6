/*
 * Holds the registration answers as private fields with one getter and setter each. It does no
 * checking or conversion, so a reader gets back exactly what a screen set. Values kept as text,
 * such as height, weight and income, stay as entered.
 */
package com.app.model.bean;

/**
 * What a new user fills in to register; sex 1 is male, 0 female.
 */
public class RegisterB {

    /**
     * An int that starts at 0, so a form that never calls setSex reads as female under the class's
     * own coding. Male has to be set explicitly as 1.
     */
    private int sex;
    /**
     * Stored apart from birthday; nothing here derives one from the other or checks that they
     * agree.
     */
    private int age;
    private String birthday;
    private String province;
    private String city;
    private String nickName;
    private String fr;
    /**
     * Separate from annual_income below; each has its own accessor, and neither is filled from the
     * other.
     */
    private String income;
    private String height;
    private String weight;
    private String education;
    /**
     * The snake_case fields keep their underscores in the accessor names, so the methods to call
     * are getRe_marriage, setAnnual_income, getDating_goal and so on.
     */
    private String re_marriage;
    private String annual_income;
    private String dating_goal;
    private String marriage;
    /**
     * Kept beside verify_code; both are plain strings with no format check here.
     */
    private String mobile;
    private String verify_code;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFr() {
        return fr;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getRe_marriage() {
        return re_marriage;
    }

    public void setRe_marriage(String re_marriage) {
        this.re_marriage = re_marriage;
    }

    public String getAnnual_income() {
        return annual_income;
    }

    public void setAnnual_income(String annual_income) {
        this.annual_income = annual_income;
    }

    public String getDating_goal() {
        return dating_goal;
    }

    public void setDating_goal(String dating_goal) {
        this.dating_goal = dating_goal;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }
}
