package com.app.model.protocol;

import com.app.model.protocol.bean.ADB;

import java.util.List;

/**
 * The ads of every screen.
 */
public class AdvP extends BaseProtocol {

    private List<ADB> list;

    public List<ADB> getList() {
        return list;
    }

    public void setList(List<ADB> list) {
        this.list = list;
    }
}
