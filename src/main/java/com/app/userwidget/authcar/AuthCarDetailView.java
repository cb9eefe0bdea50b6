/*
 * Extends the image-picking car authentication contract with a call that draws a user's details.
 */
package com.app.userwidget.authcar;

import com.app.model.protocol.UserDetailP;

public interface AuthCarDetailView extends AuthCarImageView{
	public void showUserDetail(UserDetailP userDetail);
}
