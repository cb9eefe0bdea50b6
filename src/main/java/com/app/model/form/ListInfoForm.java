/*
 * Passes a list of DetailsMoreInfoB rows to a screen; getList returns the same list reference that
 * setInfoList stored.
 */
package com.app.model.form;

import com.app.model.protocol.bean.DetailsMoreInfoB;

import java.util.List;

/**
 * The rows of the "more info" screen.
 */
public class ListInfoForm extends BaseModel {

    private List<DetailsMoreInfoB> infoList;

    public List<DetailsMoreInfoB> getList() {
        return infoList;
    }

    public void setInfoList(List<DetailsMoreInfoB> infoList) {
        this.infoList = infoList;
    }
}
