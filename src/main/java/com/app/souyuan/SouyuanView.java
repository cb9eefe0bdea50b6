package com.app.souyuan;

import android.widget.Button;

import com.app.ui.BaseView;

/**
 * The search screen's side of SouyuanWidget: results, greet and follow outcomes, navigation.
 */
public interface SouyuanView extends BaseView {

	/**
	 * Gets the error reason, the no-more text or an empty string, never null.
	 */
	void showDataError(String error);

	void showGreetFailure(String msg, String uid, Button button);

	void getDataSuccess();

	void onEmpty();

	void showFavoriteFailure(String msg);

	void showFavoriteSuccess(String msg);

	void showGreetSuccess(String msg);

	void openDetails(String uid);

	void showNetworkErrorPage();
}
