/*
 * Adds to UserMainView the calls a presenter uses to push a user's detail and the avatar review
 * messages to the screen.
 */
package com.app.userwidget;

import com.app.model.protocol.UserDetailP;

public interface UserInfoView extends UserMainView {

	/**
	 * 显示用户信息
	 */
	void showUserInfo(UserDetailP currUser);

	/**
	 * 显示头像审核错误信息
	 */
	void showAvatarFail(String string);

	/**
	 * 显示头像审核等待信息
	 */
	void showAvatarWait(String string);
	
}
