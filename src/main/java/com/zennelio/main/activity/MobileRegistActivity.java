/*
 * Completes a registration by binding a phone number. The user asks for a verification code, waits
 * out a countdown before asking again, then submits the phone and code. The submission copies the
 * current user's profile into a RegisterB, so only the phone and code are new. On success the
 * login is recorded and the running session process moves to its greeting step, or the screen
 * closes when no process is running. The countdown is cancelled in onDestroy.
 */
package com.zennelio.main.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.app.activity.YFBaseActivity;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.ProcessFlow;
import com.app.model.bean.RegisterB;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

/**
 * 手机注册：输入手机号，获取验证码，提交后进入流程的下一步
 */
public class MobileRegistActivity extends YFBaseActivity implements View.OnClickListener
{
	/**
	 * A new code can be asked for after this many seconds.
	 */
	private static final int CODE_WAIT_SECONDS = 60;

	private EditText phoneEdit;
	private EditText codeEdit;
	private Button codeButton;
	/**
	 * Created by startCountdown; null until a code request succeeds.
	 */
	private CountDownTimer codeTimer;

	@Override
	protected void onInit(Bundle savedInstanceState)
	{
		super.onInit(savedInstanceState);
		setTitle(R.string.title_mobile_regist);
		phoneEdit = (EditText) findViewById(R.id.edittext_mobile_regist_phone);
		codeEdit = (EditText) findViewById(R.id.edittext_mobile_regist_code);
		codeButton = (Button) findViewById(R.id.btn_get_verificationNum);
		codeButton.setOnClickListener(this);
		findViewById(R.id.btn_mobile_regist_submit).setOnClickListener(this);
	}

	@Override
	protected BaseWidget createWidget()
	{
		return null;
	}

	@Override
	protected void onDestroy()
	{
		// No timer exists if no code was ever sent successfully.
		if (codeTimer != null)
		{
			codeTimer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v)
	{
		String phone = phoneEdit.getText().toString().trim();
		// Both buttons need an eleven-digit number starting with 1, so "1" followed by ten digits
		// passes, while "12345" or an eleven-digit number starting with 2 is refused before any
		// request.
		if (!phone.matches("1\\d{10}"))
		{
			showToast(R.string.mobile_regist_phone_wrong);
		}
		else if (v.getId() == R.id.btn_get_verificationNum)
		{
			requestCode(phone);
		}
		else if (TextUtils.isEmpty(codeEdit.getText().toString().trim()))
		{
			// Only submission needs a code; an empty or all-space code stops here.
			showToast(R.string.no_verification_code_user_bindphone);
		}
		else
		{
			submit(phone, codeEdit.getText().toString().trim());
		}
	}

	private void requestCode(String phone)
	{
		// Disabled at once so repeated taps send one request; re-enabled on a failure or when the
		// countdown ends.
		codeButton.setEnabled(false);
		ApiManager.getDataManager().requestRegisterVerifyCode(phone, new ResultCallback<GeneralResultP>()
		{
			@Override
			public void onResult(GeneralResultP result)
			{
				if (result == null)
				{
					codeButton.setEnabled(true);
					showToast(R.string.string_user_net_error);
					return;
				}
				// A server message is shown whether or not the request succeeded.
				if (!TextUtils.isEmpty(result.getError_reason()))
				{
					showToast(result.getError_reason());
				}
				if (result.getError() == BaseProtocol.Error.ErrorNone.getValue())
				{
					startCountdown();
				}
				else
				{
					codeButton.setEnabled(true);
				}
			}
		});
	}

	private void startCountdown()
	{
		// 60 seconds becomes 60000 ms, with a tick every 1000 ms.
		codeTimer = new CountDownTimer(CODE_WAIT_SECONDS * 1000L, 1000)
		{
			@Override
			public void onTick(long millisUntilFinished)
			{
				// Whole seconds left, truncated: 59400 ms shows 59 followed by the seconds text.
				codeButton.setText((millisUntilFinished / 1000) + getString(R.string.seconed));
			}

			@Override
			public void onFinish()
			{
				codeButton.setText(R.string.mobile_regist_get_code);
				codeButton.setEnabled(true);
			}
		}.start();
	}

	private void submit(String phone, String code)
	{
		final DataManager dataManager = ApiManager.getDataManager();
		// The pre-registered account is completed with the phone, keeping the profile given at
		// registration.
		UserDetailP user = dataManager.getCurrentUser();
		RegisterB info = new RegisterB();
		// Profile fields are copied from the current user so the server receives the same profile
		// along with the phone.
		info.setSex(user.getSex());
		info.setNickName(user.getNickname());
		info.setBirthday(user.getBirthday());
		info.setProvince(user.getProvince());
		info.setCity(user.getCity());
		info.setHeight(user.getHeight());
		info.setAnnual_income(user.getAnnual_income());
		info.setDating_goal(user.getDating_goal());
		info.setMarriage(user.getMarriage());
		info.setMobile(phone);
		info.setVerify_code(code);
		showLoading(R.string.reg_being, false);
		dataManager.mobileRegister(info, new ResultCallback<UserDetailP>()
		{
			@Override
			public void onResult(UserDetailP user)
			{
				hideLoading();
				if (user == null)
				{
					showToast(R.string.string_user_net_error);
				}
				else if (user.getError() != BaseProtocol.Error.ErrorNone.getValue())
				{
					showToast(user.getError_reason());
				}
				else
				{
					// No LoginB is passed here, unlike the password login.
					dataManager.onLoginSuccess(user, null);
					ProcessFlow process = ApiManager.getSessionManager().getCurrentProcess();
					if (process != null)
					{
						// The running process, not this screen, decides what opens next.
						process.onGreetStep(ProcessFlow.STEP_GREET);
					}
					else
					{
						finish();
					}
				}
			}
		});
	}
}
