/*
 * Runs phone binding: a number that passes the local format check is sent to the data manager to
 * request a code, then a Handler counts down once per second into the view. The entered code is
 * checked by the data manager, and on success the number is written onto the cached current user,
 * which is then saved. Each reply goes through checkCallbackData first, and a non-zero error shows
 * its reason as a toast.
 */
package com.app.userwidget.bindphone;

import android.os.Handler;
import android.os.Message;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseView;

public class BindPhonePresenter extends BasePresenter {
	private BindPhoneCountdownView view;
	/**
	 * Start of the countdown: with 120 the view shows 120, 119 … 1, then the reset value when the
	 * message with 0 arrives, which makes 121 messages about a second apart.
	 */
	int countdownSeconds = 120;
	/**
	 * Each message carries the seconds left and posts the next one a second later; at 0 the button
	 * goes back to its resend state.
	 */
	Handler countdownHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// -2 is the value UserBindPhoneWidget.showCountdown treats as finished, so a count of
			// 0 is never shown as a number.
			view.showCountdown(msg.what > 0 ? msg.what : -2);
			if (msg.what > 0) {
				sendEmptyMessageDelayed(msg.what - 1, 1000);
			}
		};
	};
	private DataManager dataManager;
	private UserDetailP currentUser;

	public BindPhonePresenter(BindPhoneCountdownView iview) {
		view = iview;
		this.dataManager = ApiManager.getDataManager();
		this.currentUser = dataManager.getCurrentUser();
	}

	@Override
	public BaseView getView() {
		return view;
	}

	@Override
	public void start() {
	}

	public void sendVerificationCode(String phone) {
			//判断输入的手机号码是否有效
		if(isValidPhone(phone)){
			view.showProgress();
			dataManager.requestMobileAuth(phone, new ResultCallback<GeneralResultP>() {
				@Override
				public void dataCallback(GeneralResultP result) {
					view.hideProgress();
					if (checkCallbackData(result, false)) {
						if (result.getError() == BaseProtocol.Error.ErrorNone
								.getValue()) {
							countdownHandler.sendEmptyMessage(countdownSeconds);
							view.setSendingState(true);
							view.enableSubmit();
						} else {
							view.showToast(result.getError_reason());
						}
					}
				}
			});
		}else{
			// An invalid number sends no request and only reports a false sending state to the
			// host.
			view.setSendingState(false);
		}
	}

	public void bindPhone(final String phoneNum, String verificationNum) {
		view.showProgress();
		dataManager.checkMobileVerifyCode(phoneNum,
				verificationNum, new ResultCallback<GeneralResultP>() {
					@Override
					public void dataCallback(GeneralResultP result) {
						view.hideProgress();
						if (checkCallbackData(result, false)) {
							if (result.getError() == BaseProtocol.Error.ErrorNone
									.getValue()) {
								// The cached user's number changes only after the server accepts
								// the code.
								currentUser.setMobile(phoneNum);
								dataManager.saveCurrentUser(currentUser);
								view.showMessage(result.getError_reason());
							} else {
								view.showToast(result.getError_reason());
							}
						}
					}
				});
	}
	
	/**
	 * String.matches requires the whole input to fit: exactly 11 digits, or 7–8 digits with an
	 * optional 3–4 digit prefix plus dash and an optional dash plus 1–4 digit suffix. For example
	 * 010-1234567-12 passes and 010 1234567 fails.
	 */
	public boolean isValidPhone(String userPhone){
		// 可以输入纯数字的电话
		String pnExpression="(\\d{11})"// 手机号码
				//国内电话号码
				+ "|^((\\d{7,8})"// 7位或8位号码
				+ "|(\\d{4}|\\d{3})-(\\d{7,8})"// xxx/xxxx‐xxxxxxx
				+ "|(\\d{4}|\\d{3})-(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1})"// xxx/xxxx‐xxxxxxxx‐xxx
				+ "|(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1}))$";//xxxxxxx‐xxx or xxxxxxx‐xx or xxxxxxx‐x
		return userPhone.matches(pnExpression);
	}
}
