/*
 * Adds drawing a user's details to the image-picking education authentication contract.
 */
package com.app.userwidget.autheducation;

import com.app.model.protocol.UserDetailP;

public interface AuthEducationDetailView extends AuthEducationImageView {
	public void showUserDetail(UserDetailP userDetail);
	
}
