/*
 * Carries a reply whose only field is a list of UserShortB entries, read and replaced through a
 * plain getter and setter.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.UserShortB;

import java.util.List;

/**
 * Short profiles of the users asked for.
 */
public class UserShortP extends BaseProtocol {

    private List<UserShortB> list;

    public List<UserShortB> getList() {
        return list;
    }

    public void setList(List<UserShortB> list) {
        this.list = list;
    }
}
