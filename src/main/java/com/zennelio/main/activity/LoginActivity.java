/*
 * Signs a user in with account and password and prefills them from accounts stored on the device.
 * onInit fills the fields from the current user, or else from the first stored account, and hides
 * the history button when there are none. The history dialog lets another stored account be
 * chosen. login checks both fields and calls the data manager. On success it records the login and
 * starts a PostLoginProcess registered as the session's process; a failure stays on this screen
 * with a toast.
 */
package com.zennelio.main.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.activity.YFBaseActivity;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.ProcessFlow;
import com.app.model.bean.LoginB;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;
import com.zennelio.main.process.PostLoginProcess;

import java.util.List;

/**
 * 登录界面：账号和密码，可选本机登录过的账号；登录成功后进入登录后的流程
 */
public class LoginActivity extends YFBaseActivity implements View.OnClickListener
{
	private EditText accountEdit;
	private EditText passwordEdit;
	/**
	 * Accounts saved on this device, read once in onInit; may be null or empty, and in that case
	 * the history button is hidden, which keeps showLocalUsers from being reached without a list.
	 */
	private List<UserDetailP> localUsers;

	@Override
	protected void onInit(Bundle savedInstanceState)
	{
		super.onInit(savedInstanceState);
		setTitle(R.string.login_title);
		accountEdit = (EditText) findViewById(R.id.edittext_login_account);
		passwordEdit = (EditText) findViewById(R.id.edittext_login_password);
		findViewById(R.id.btn_login).setOnClickListener(this);
		findViewById(R.id.btn_register).setOnClickListener(this);
		View historyButton = findViewById(R.id.btn_login_history);
		historyButton.setOnClickListener(this);

		// The last account used on this device is filled in; the others are offered by the list
		// button.
		DataManager dataManager = ApiManager.getDataManager();
		localUsers = dataManager.getLocalUsers();
		UserDetailP last = dataManager.getCurrentUser();
		// A current user without a uid counts as none, so the first stored account is used
		// instead.
		if (last != null && !TextUtils.isEmpty(last.getUid()))
		{
			fillAccount(last);
		}
		else if (localUsers != null && !localUsers.isEmpty())
		{
			fillAccount(localUsers.get(0));
		}
		if (localUsers == null || localUsers.isEmpty())
		{
			historyButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected BaseWidget createWidget()
	{
		return null;
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		if (id == R.id.btn_login)
		{
			login();
		}
		else if (id == R.id.btn_register)
		{
			openActivity(RegisterActivity.class, null);
			// Registration replaces this screen instead of stacking on top of it.
			finish();
		}
		else if (id == R.id.btn_login_history)
		{
			showLocalUsers();
		}
	}

	private void showLocalUsers()
	{
		String[] names = new String[localUsers.size()];
		for (int i = 0; i < names.length; i++)
		{
			UserDetailP user = localUsers.get(i);
			// The entry is the uid, followed by a space and the nickname when one exists; uid u1
			// with nickname Ann shows "u1 Ann", and without a nickname just "u1".
			names[i] = TextUtils.isEmpty(user.getNickname()) ? user.getUid() : user.getUid() + " " + user.getNickname();
		}
		new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// names was built in the same order as localUsers, so the tapped index selects the
				// matching account.
				fillAccount(localUsers.get(which));
			}
		}).show();
	}

	private void fillAccount(UserDetailP user)
	{
		accountEdit.setText(user.getUid());
		// The stored password is filled in too, so a chosen account can log in without typing.
		passwordEdit.setText(user.getPassword());
	}

	private void login()
	{
		final LoginB loginData = new LoginB();
		// Only the account is trimmed; the password is sent exactly as typed, including spaces.
		loginData.userName = accountEdit.getText().toString().trim();
		loginData.password = passwordEdit.getText().toString();
		// Password saving and auto login are requested on every login.
		loginData.savePassword = true;
		loginData.autoLogin = true;
		if (TextUtils.isEmpty(loginData.userName))
		{
			showToast(R.string.login_err_uid);
			return;
		}
		if (TextUtils.isEmpty(loginData.password))
		{
			showToast(R.string.login_err_pwd);
			return;
		}
		showLoading(R.string.login_being, false);
		final DataManager dataManager = ApiManager.getDataManager();
		dataManager.login(loginData, new ResultCallback<UserDetailP>()
		{
			@Override
			public void onResult(UserDetailP user)
			{
				hideLoading();
				// A null result means no usable response and is reported as a network error.
				if (user == null)
				{
					showToast(R.string.string_user_net_error);
				}
				else if (user.getError() != BaseProtocol.Error.ErrorNone.getValue())
				{
					// A wrong account or password keeps this screen with the server's reason.
					showToast(TextUtils.isEmpty(user.getError_reason()) ? getString(R.string.login_err_fail) : user.getError_reason());
				}
				else
				{
					// The login is recorded first, and the flow is registered with the session
					// before it is started.
					dataManager.onLoginSuccess(user, loginData);
					ProcessFlow process = new PostLoginProcess();
					ApiManager.getSessionManager().setProcess(process);
					process.start();
				}
			}
		});
	}
}
