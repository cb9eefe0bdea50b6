/*
 * Flow run after login. start chooses between avatar upload and the greet step by sex and avatar
 * state. onGreetStep in turn skips batch greeting when the PK was already got today. The step
 * value -2 marks an internal call from start or onGreetStep and suppresses the background
 * timestamp saves that real step callbacks make.
 */
package com.zennelio.main.process;

import android.app.Activity;

import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.SessionManager;
import com.app.model.ProcessFlow;
import com.app.model.form.BaseModel;
import com.zennelio.main.activity.BatchGreetActivity;
import com.zennelio.main.activity.MainActivity;
import com.zennelio.main.activity.UploadavatarActivity;

public class PostLoginProcess extends ProcessFlow
{
	private SessionManager flowController = null;
	private DataManager userManager = null;

	public PostLoginProcess()
	{
		super();
		flowController = ApiManager.getSessionManager();
		userManager = ApiManager.getDataManager();
	}

	@Override
	public void onMainStep(int step)
	{
		openActivity(MainActivity.class, null);
		if (step != -2)
		{
			new Thread()
			{
				public void run()
				{
					super.run();
					userManager.getCurrentUser().setLastGotPKTime(System.currentTimeMillis());
					userManager.saveCurrentUserToDb();
				};
			}.start();
		}
	}

	@Override
	public void onGreetStep(int step)
	{
		if (userManager.isPkGotToday())
		{
			// Passing -2 on makes onMainStep open the main screen without stamping the PK time.
			onMainStep(-2);
		}
		else
		{
			openActivity(BatchGreetActivity.class, null);
		}
		if (step != -2)
		{
			new Thread()
			{
				public void run()
				{
					super.run();
					userManager.getCurrentUser().setLastUploadAvatarTime(System.currentTimeMillis());
					userManager.saveCurrentUserToDb();
				};
			}.start();
		}
	}

	@Override
	public boolean start()
	{
		flowController.getAppController().onLoginFinished();
		// 如果是男性并且没有上传过头像,进入头像上传页面
		if (userManager.getCurrentUser().getSex() == 1 && !userManager.isAvatarUploadedToday() && !userManager.getCurrentUser().isHasAvatar())
		{
			openActivity(UploadavatarActivity.class, null);
		}
		else if (userManager.getCurrentUser().getSex() == 0 && !userManager.getCurrentUser().isHasAvatar())
		{ // 如果是女性,未上传过头像,进入头像上传页面
			openActivity(UploadavatarActivity.class, null);
		}
		else
		{
			onGreetStep(-2);
		}
		return true;
	}

	/**
	 * 打开页面并关闭当前页面
	 */
	public void openActivity(Class<? extends Activity> activity, BaseModel form)
	{
		Activity act = flowController.getCurrentActivity();
		flowController.openActivity(activity, form, false, -1);
		act.finish();
	}
}
