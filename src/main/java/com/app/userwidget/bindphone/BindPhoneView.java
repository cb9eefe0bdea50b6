/*
 * Callbacks the presenter uses to report the bind result and the code-sending state.
 */
package com.app.userwidget.bindphone;

import com.app.ui.BaseView;

/**
 * 绑定手机时给view（UserBindPhoneWidget）的回调接口
 */
public interface BindPhoneView extends BaseView {
	void showMessage(String msg);
	void setSendingState(boolean send);
}
