package com.app.model.bean;

/**
 * What the user enters to log in.
 */
public class LoginB {

    /**
     * Plain public fields; nothing here checks them, and unset strings stay null.
     */
    public String userName;
    public String password;
    public boolean autoLogin;
    public boolean savePassword;
}
