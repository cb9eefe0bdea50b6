/*
 * View contract for the house verification form, adding a call that renders a user's stored
 * details.
 */
package com.app.userwidget.authhouse;

import com.app.model.protocol.UserDetailP;

public interface AuthHouseView extends HouseAuthBaseView {
	public void showUserDetail(UserDetailP user);

}
