/*
 * Mutable holder for one ID-card record: face, whole and back image file strings, an image URL,
 * the card number and name, and an int idcard_auth status code. Accessors are plain getters and
 * setters with no validation.
 */
package com.app.model.protocol.bean;

public class IdcardInfoB {

    private String face_image_file;
    private String whole_image_file;
    private String back_image_file;
    private String image_url;
    
    /**
     * Starts idcard_auth at -1 so a fresh object reads as not yet certified; without this it would
     * be 0, a value the status comment does not list.
     */
    public IdcardInfoB(){
        idcard_auth = -1;
    }
    
    public String getFace_image_file() {
        return face_image_file;
    }

    public void setFace_image_file(String face_image_file) {
        this.face_image_file = face_image_file;
    }

    public String getWhole_image_file() {
        return whole_image_file;
    }

    public void setWhole_image_file(String whole_image_file) {
        this.whole_image_file = whole_image_file;
    }

    public String getBack_image_file() {
        return back_image_file;
    }

    public void setBack_image_file(String back_image_file) {
        this.back_image_file = back_image_file;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getIdcard() {
        return idcard;
    }
    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public int getIdcard_auth() {
        return idcard_auth;
    }
    public void setIdcard_auth(int idcard_auth) {
        this.idcard_auth = idcard_auth;
    }
    private String idcard;
    private String name;
    private int idcard_auth; // ='1': 认证成功, '-1': 尚未认证, '-2': 认证未通过
}
