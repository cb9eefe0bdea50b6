/*
 * Callbacks a yuanfen screen implements to show toasts, messages, failures, server errors, user
 * details and load results.
 */
package com.app.yuanfen;

import com.app.ui.BaseView;

public interface YuanfenBaseView extends BaseView {

	public void showToast(String info);
	public void onLoadError(String error);

	public void showMessage(String msg);

	public void showFailure(String reason);

	public void showInfo(String msg);

	public void openUserDetail(String uid);

	public void getDataSuccess();

	public void showServerError(String failed);
}
