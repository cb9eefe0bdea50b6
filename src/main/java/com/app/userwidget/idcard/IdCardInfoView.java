/*
 * Adds a callback for redrawing the form from the user's details.
 */
package com.app.userwidget.idcard;

import com.app.model.protocol.UserDetailP;

public interface IdCardInfoView extends IdCardView {
    void showUserDetail(UserDetailP currUser);
}
