/*
 * Pairs a reply's list of Yf_YuanFensB results with one Yf_UserB. The list has only a getter,
 * while the user can also be replaced through setUser.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.Yf_UserB;
import com.app.model.protocol.bean.Yf_YuanFensB;

import java.util.List;

/**
 * Questionnaire results with the asking user.
 */
public class Yf_YuanFensP extends BaseProtocol {

    private List<Yf_YuanFensB> yuanfens;
    private Yf_UserB user;

    public List<Yf_YuanFensB> getYuanfens() {
        return yuanfens;
    }

    public Yf_UserB getUser() {
        return user;
    }

    public void setUser(Yf_UserB user) {
        this.user = user;
    }
}
