/*
 * Mutable holder for one car record: file and image URL strings, car and vehicle_brand text, and
 * an int car_auth status code.
 */
package com.app.model.protocol.bean;

public class CarInfoB {
    private String file;
    private String image_url;
    /**
     * Sets car_auth to -1 so a new object reads as not yet certified rather than Java's default 0,
     * which the status comment gives no meaning for.
     */
    public CarInfoB(){
        car_auth = -1;
    }
    public String getFile() {
        return file;
    }
    public void setFile(String file) {
        this.file = file;
    }
    public String getImage_url() {
        return image_url;
    }
    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
    public String getCar() {
        return car;
    }
    public void setCar(String car) {
        this.car = car;
    }
    private String car;
    private String vehicle_brand;
    public String getVehicle_brand() {
        return vehicle_brand;
    }
    public void setVehicle_brand(String vehicle_brand) {
        this.vehicle_brand = vehicle_brand;
    }
    public int getCar_auth() {
        return car_auth;
    }
    public void setCar_auth(int car_auth) {
        this.car_auth = car_auth;
    }
    private int car_auth; // ='1': 认证成功, '-1': 尚未认证, '-2': 认证未通过
}
