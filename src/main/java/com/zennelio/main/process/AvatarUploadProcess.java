/*
 * Guide flow used from chat that acts only on the avatar and greet steps. The avatar step prompts
 * a user who has no avatar once and records the prompt time; otherwise it just closes the current
 * screen. start does nothing and returns false, and the register and main steps are ignored.
 */
package com.zennelio.main.process;

import android.app.Activity;

import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.SessionManager;
import com.app.model.ProcessFlow;
import com.app.model.form.BaseModel;
import com.zennelio.main.activity.UploadavatarActivity;

public class AvatarUploadProcess extends ProcessFlow
{
	private DataManager userManager = null;
	private SessionManager flowController = null;

	public AvatarUploadProcess()
	{
		super();
		userManager = ApiManager.getDataManager();
		flowController = ApiManager.getSessionManager();
	}

	@Override
	public void onRegisterStep(int step)
	{
	}

	@Override
	public void onMainStep(int step)
	{
	}

	@Override
	public void onAvatarStep(int step)
	{
		// 尚未上传过头像，并且没有提示过，需要提示上传
		if (!userManager.getCurrentUser().isHasAvatar() && userManager.getCurrentUser().getLastUploadAvatarTime() == 0)
		{
			// Example: no avatar and a stored time of 0 opens the upload screen. Once the time is
			// set below, a later avatar step finishes the current screen instead.
			openActivity(UploadavatarActivity.class, null, true);
			// 设置流程为空
			flowController.setProcess(null);
			userManager.getCurrentUser().setLastUploadAvatarTime(System.currentTimeMillis());
		}
		else
		{
			flowController.getCurrentActivity().finish();
		}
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

	@Override
	public void onGreetStep(int step)
	{
		flowController.getCurrentActivity().finish();
	}

	@Override
	public boolean start()
	{
		return false;
	}

	public void openActivity(Class<? extends Activity> activity, BaseModel form, boolean finish)
	{
		flowController.openActivity(activity, form, finish, -1);
	}
}
