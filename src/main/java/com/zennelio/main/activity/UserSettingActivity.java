/*
 * Settings menu: rows open the account and credit screens on top of this one, and the logout
 * button hands logging out to the session router.
 */
package com.zennelio.main.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.controller.ApiManager;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

/**
 * 设置：账号设置、诚信认证和退出登录
 */
public class UserSettingActivity extends YFBaseActivity implements View.OnClickListener
{
	@Override
	protected void onInit(Bundle savedInstanceState)
	{
		super.onInit(savedInstanceState);
		setTitle(R.string.string_user_set_title_setting);
		findViewById(R.id.layout_setting_account).setOnClickListener(this);
		findViewById(R.id.layout_setting_credit).setOnClickListener(this);
		findViewById(R.id.btn_setting_logout).setOnClickListener(this);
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
		if (id == R.id.layout_setting_account)
		{
			openActivity(UserAccountActivity.class, null);
		}
		else if (id == R.id.layout_setting_credit)
		{
			openActivity(UserCreditActivity.class, null);
		}
		else if (id == R.id.btn_setting_logout)
		{
			// This screen does not finish itself here; logging out is left entirely to the router.
			ApiManager.getSessionManager().getRouter().logout();
		}
	}
}
