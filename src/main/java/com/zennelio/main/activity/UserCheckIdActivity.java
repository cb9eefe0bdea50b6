/*
 * Identity check screen that hosts the ID widget and handles its image requests through the camera
 * base class with cropping. Leaving by the back arrow or the back key shows the widget's leave
 * dialog instead of closing. When the widget reports the process step, this screen closes and the
 * register screen opens. Name errors and ID number errors each get their own toast.
 */
package com.zennelio.main.activity;

import android.view.KeyEvent;
import android.view.View;

import com.app.activity.CameraActivity;
import com.app.activity.CropActivity;
import com.app.controller.ResultCallback;
import com.app.ui.BaseWidget;
import com.app.userwidget.idcard.IdCardView;
import com.app.userwidget.idcard.UserCheckIdWidget;
import com.zennelio.main.R;

/**
 * 用户认证界面
 */
public class UserCheckIdActivity extends CameraActivity implements IdCardView {

	private UserCheckIdWidget checkIdWidget;

	@Override
	protected BaseWidget createWidget() {
		checkIdWidget = (UserCheckIdWidget) findViewById(R.id.widget_user_check_id);
		checkIdWidget.setWidgetView(this);
		checkIdWidget.initWidget();

		setTitle(R.string.string_user_set_title_id);
		setLeftButton(R.drawable.back_arrow, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shows the leave dialog instead of finishing.
				checkIdWidget.showLeaveDialog();
			}
		});
		return checkIdWidget;
	}

	@Override
	public void onRequestFinished() {
		super.onRequestFinished();
		hideLoading();
	}

	@Override
	public void showError(String msg) {
		super.showError(msg);
		showMessage(msg);
	}

	@Override
	public void showLoading() {
		super.showLoading();
		showLoading(R.string.string_user_get_phone_check_num, true);
	}

	@Override
	public void showNetworkError() {
		super.showNetworkError();
		showToast(R.string.string_user_net_error);
	}

	@Override
	public void showNameError() {
		showToast(R.string.name_wrong);

	}

	@Override
	public void showIdNumberError() {
		showToast(R.string.id_wrong);
	}

	@Override
	public void pickImage(ResultCallback<String> result) {
		// Passes 0 as the third takePhoto argument, the same value UserMainActivity uses for its
		// avatar.
		takePhoto(result, CropActivity.class, 0);
	}

	@Override
	public void showProcessStep() {
		// Finishes this screen before opening the register screen, so it does not stay behind it.
		finish();
		openActivity(RegisterActivity.class, null);
	}

	@Override
	public boolean handleKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back is consumed and shows the leave dialog. Other keys go to the base handleKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			checkIdWidget.showLeaveDialog();
			result = true;
		} else {
			result = super.handleKeyDown(keyCode, event);
		}
		return result;
	}

}
