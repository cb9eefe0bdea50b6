/*
 * Splash-time flow that checks the saved session and sends the user to login, registration or the
 * post-login flow. start runs the checks at once and returns false. Each outcome is posted as a
 * message code to the handler. handleMessage then opens login, starts a PostLoginProcess after
 * registering it with the session manager, or routes by local user records.
 */
package com.zennelio.main.process;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.controller.SessionManager;
import com.app.model.AppContext;
import com.app.model.ProcessFlow;
import com.app.model.form.BaseModel;
import com.zennelio.main.activity.LoginActivity;
import com.zennelio.main.activity.RegisterActivity;

public class SplashProcess extends ProcessFlow
{
	private SessionManager flowController = null;
	private DataManager userManager = null;
	/**
	 * Created in the constructor, so it is bound to the looper of the constructing thread;
	 * refreshCurrentUser's callback may arrive elsewhere, and all navigation is posted here to run on
	 * that thread.
	 */
	private Handler handler = null;

	/**
	 * Message codes for the handler; they must stay distinct because each selects one switch
	 * branch.
	 */
	final private int msgGoLogin = 0;
	final private int msgStartProcess = 1;
	final private int msgRoute = 2;

	public SplashProcess()
	{
		super();
		flowController = ApiManager.getSessionManager();
		userManager = ApiManager.getDataManager();

		//处理涉及UI的工作
		handler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);

				switch (msg.what)
				{
				case msgGoLogin:
					openActivity(LoginActivity.class, null);
					break;
				case msgStartProcess:
					//启动登录流程
					ProcessFlow startProcess = new PostLoginProcess();
					// Registered with the session manager before start, so the new flow is the
					// current process when its step callbacks run.
					flowController.setProcess(startProcess);
					startProcess.start();
					break;
				case msgRoute:
					routeAfterSplash();
					break;
				}
			}
		};
	}

	@Override
	public boolean start()
	{
		//检测用户的登录状态
		checkLoginState();
		return false;
	}

	/**
	 * 打开页面并关闭当前页面
	 * @param activity
	 */
	public void openActivity(Class<? extends Activity> activity, BaseModel form)
	{
		Activity act = flowController.getCurrentActivity();
		flowController.openActivity(activity, form, false, -1);
		act.finish();
	}

	/**
	 * 检测登录状态
	 */
	private void checkLoginState()
	{
		// Outcomes: no login record, or an uninitialized user, routes by local users. An
		// initialized user who is not logged in goes to login. A logged-in user starts the
		// post-login flow, after a refresh first when the age is null.
		flowController.init();
		//第二步：检测是否已经登录
		if (flowController.hasLoginRecord())
		{
			//第三步：检测用户信息是否初始化完毕
			if (userManager.isUserInitialized())
			{
				//第四步判断是否登录
				if (flowController.isLoggedIn())//已登录
				{
					//第五步：判断用户是否有年龄信息
					if (AppContext.getInstance().getCurrentUser().getAge() == null)
					{
						//用户信息存在但是不健全【异常情况】，重新加载一边用户信息
						userManager.refreshCurrentUser(new ResultCallback<Boolean>()
						{
							@Override
							public void onResult(Boolean success)
							{
								//在这里不论用户信息是否加载成功，都进入登录流程
								handler.sendEmptyMessage(msgStartProcess);
							}
						});

					}
					else
					{
						handler.sendEmptyMessage(msgStartProcess);
					}
				}
				else
				{
					handler.sendEmptyMessage(msgGoLogin);
				}
			}
			else
			{ // 跳转注册或者登录页面
				handler.sendEmptyMessage(msgRoute);
			}
		}
		else
		{ // 跳转注册或者登录页面
			handler.sendEmptyMessage(msgRoute);
		}
	}

	/**
	 * 有本地登录记录时进入登录页面，否则进入注册页面
	 */
	private void routeAfterSplash()
	{
		if (userManager.getLocalUsers().size() > 0)
		{
			openActivity(LoginActivity.class, null);
		}
		else
		{
			openActivity(RegisterActivity.class, null);
		}
	}

}
