/*
 * Post-registration flow run through the session manager. start reports login finished, opens
 * avatar upload and sets secondStep. After that, the step callbacks move on to mobile
 * registration, the main screen or batch greeting. Every move goes through openActivity, which
 * finishes the screen that was current.
 */
package com.zennelio.main.process;

import android.app.Activity;

import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.SessionManager;
import com.app.model.AppContext;
import com.app.model.ProcessFlow;
import com.app.model.form.BaseModel;
import com.zennelio.main.activity.BatchGreetActivity;
import com.zennelio.main.activity.MainActivity;
import com.zennelio.main.activity.MobileRegistActivity;
import com.zennelio.main.activity.UploadavatarActivity;

/**
 * Flow run after registration: it sends the user to avatar upload first, then to mobile
 * registration, greeting and main screens through the step callbacks.
 */
public class MainFlowProcess extends ProcessFlow
{
	private SessionManager flowController = null;
	private DataManager userManager = null;


	public MainFlowProcess()
	{
		super();
		flowController = ApiManager.getSessionManager();
		userManager = ApiManager.getDataManager();

	}

	@Override
	public void onRegisterStep(int step)
	{
		openActivity(MobileRegistActivity.class, null);
		//设置用户设置第一步
		AppContext.getInstance().firstStep = true;
	}

	/*
	 * 打开页面并关闭当前页面
	 */
	public void openActivity(Class<? extends Activity> activity, BaseModel form)
	{
		// Read before opening, so the activity finished is the one that was showing when the step
		// began.
		Activity act = flowController.getCurrentActivity();
		flowController.openActivity(activity, form, false, -1);
		act.finish();
	}

	@Override
	public void onMainStep(int step)
	{
		openActivity(MainActivity.class, null);
		// The PK time is stamped and saved on a background thread, keeping the database write off
		// the calling thread.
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

	@Override
	public void onGreetStep(int step)
	{
		openActivity(BatchGreetActivity.class, null);
	}

	@Override
	public boolean start()
	{
		flowController.getAppController().onLoginFinished();
		openActivity(UploadavatarActivity.class, null);
		//设置用户为设置第二部
		AppContext.getInstance().secondStep = true;
		return true;
	}


}
