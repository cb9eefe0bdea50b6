/*
 * Entry screen where the user chooses login, registration or the agreement text. onCreate makes
 * this activity the click listener of all three views, and onClick branches on the clicked view's
 * id. The AppRouter built in onCreate is used only for the agreement tap.
 */
package com.zennelio.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zennelio.main.activity.LoginActivity;
import com.zennelio.main.activity.RegisterActivity;
import com.zennelio.main.yuanfen.AppRouter;

/**
 * 第一次进入app界面，提供用户选择登录和注册
 * 
 * @see {@link LoginActivity}, {@link RegisterActivity}
 */
public class FirstInActivity extends Activity implements View.OnClickListener
{

	private AppRouter appRouter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_firstin);

		Button btn_login = (Button) findViewById(R.id.btn_first_login);
		Button btn_register = (Button) findViewById(R.id.btn_first_register);
		TextView txt_appagreement = (TextView) findViewById(R.id.txt_agree_chuce);
		btn_login.setOnClickListener(this);
		btn_register.setOnClickListener(this);
		txt_appagreement.setOnClickListener(this);

		appRouter = new AppRouter();

	}

	@Override
	public void onClick(View view)
	{
		int id = view.getId();
		Intent intent = new Intent();
		if (id == R.id.btn_first_login)
		{
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);
		}
		else if (id == R.id.btn_first_register)
		{
			intent.setClass(this, RegisterActivity.class);
			startActivity(intent);
			// Unlike the login branch, this screen is finished here, so Back from registration
			// does not come back to it.
			finish();
		}
		else if (id == R.id.txt_agree_chuce)
		{
			appRouter.showAgreement();
		}
	}
}
