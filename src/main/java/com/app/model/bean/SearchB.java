/*
 * Collects search criteria as private fields with plain accessors. Ints default to 0 and strings
 * to null, so under the class rule any criterion never set is left out of the search.
 */
package com.app.model.bean;

/**
 * Search criteria; 0 or empty leaves a criterion out.
 */
public class SearchB {

    /**
     * Height and age come as min/max pairs. Nothing here checks that min is at most max, and a 0
     * on one side leaves only the other bound in force.
     */
    private int minHeight;
    private int maxHeight;
    private int minAge;
    private int maxAge;
    /**
     * minIncome is an int while annual_income below is a string; they are separate fields, and
     * neither sets the other.
     */
    private int minIncome;
    private String province;
    /**
     * Held as one string, with no parsing or splitting here.
     */
    private String fields;
    /**
     * The snake_case fields keep their underscores in the accessor names, as in getMin_education
     * and setDating_goal.
     */
    private String min_education;
    private String car;
    private String house;
    private String marriage;
    private String dating_goal;
    /**
     * drink and smoke, like car and house, are free strings, so their values are whatever the
     * caller sets; null or empty leaves them out.
     */
    private String drink;
    private String smoke;
    private String annual_income;

    public int getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public int getMinIncome() {
        return minIncome;
    }

    public void setMinIncome(int minIncome) {
        this.minIncome = minIncome;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getFields() {
        return fields;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    public String getMin_education() {
        return min_education;
    }

    public void setMin_education(String min_education) {
        this.min_education = min_education;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getDating_goal() {
        return dating_goal;
    }

    public void setDating_goal(String dating_goal) {
        this.dating_goal = dating_goal;
    }

    public String getDrink() {
        return drink;
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public String getSmoke() {
        return smoke;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }

    public String getAnnual_income() {
        return annual_income;
    }

    public void setAnnual_income(String annual_income) {
        this.annual_income = annual_income;
    }
}
