/*
 * Screen for submitting an identity-check request with payment, hosting the pay widget. The back
 * arrow asks the widget to check the process instead of closing. When the widget asks for the ID
 * check, the ID screen replaces this one.
 */
package com.zennelio.main.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.ui.BaseWidget;
import com.app.userwidget.idcardauthpay.CheckIdPayView;
import com.app.userwidget.idcardauthpay.UserCheckIdPayWidget;
import com.zennelio.main.R;

/**
 * 支付认证
 */
public class UserCheckIdPayActivity extends YFBaseActivity implements CheckIdPayView {

	private UserCheckIdPayWidget checkIdPayWidget = null;

	@Override
	protected void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);
		// The listener is set in onInit but reads checkIdPayWidget only when clicked, so
		// createWidget must have assigned it by then.
		setLeftButton(R.drawable.back_arrow, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				checkIdPayWidget.checkProcess();
			}
		});
	}

	@Override
	protected BaseWidget createWidget() {
		setTitleText("提交认证申请");
		checkIdPayWidget = (UserCheckIdPayWidget) findViewById(R.id.widget_usercheckid_pay);
		checkIdPayWidget.setWidgetView(this);
		checkIdPayWidget.initWidget();
		return checkIdPayWidget;
	}

	@Override
	public void showError(String msg) {
		// Errors are shown as a message only, without calling the base showError.
		showMessage(msg);
	}

	@Override
	public void openCheckId() {
		openActivity(UserCheckIdActivity.class, null);
        finish();
	}

}
