/*
 * Holds an education record: two text details, an image URL, a file string and an int state, each
 * with a plain getter and setter. The constructor's starting state is the only logic here.
 */
package com.app.model.protocol.bean;

/**
 * Education verification: the details, the proof image (file is a local path to upload) and its state.
 */
public class EducationInfoB {

    private String education;
    private String school;
    private String image_url;
    private int education_auth;
    private String file;

    /**
     * education_auth starts at -1 rather than Java's default 0, so a new object that was never
     * given a state can be told apart from one whose state was set to 0.
     */
    public EducationInfoB() {
        education_auth = -1;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getEducation_auth() {
        return education_auth;
    }

    public void setEducation_auth(int education_auth) {
        this.education_auth = education_auth;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
