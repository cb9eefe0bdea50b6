/*
 * Callbacks a user-page widget needs from its host: picking an image with the path passed back,
 * showing a message, and opening the interest and certification screens.
 */
package com.app.userwidget;

import com.app.controller.ResultCallback;

import com.app.ui.BaseView;

public interface UserMainView extends BaseView {

	/**
	 * 选择图片
	 */
	void chooseAvatar(ResultCallback<String> callback);

	/**
	 * 显示消息
	 */
	void showMessage(String string);

	/**
	 * 打开兴趣标签
	 */
	void openInterest();

	/**
	 * 房产认证
	 */
	void openCertifyHouse();

	/**
	 * 汽车认证
	 */
	void openCertifyCar();

	/**
	 * 学历认证
	 */
	void openCertifyEducation();


	
}
