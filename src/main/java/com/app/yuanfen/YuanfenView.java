/*
 * Adds progress, empty-list, greeting, follow-failure and per-action failure callbacks to the base
 * yuanfen view.
 */
package com.app.yuanfen;

import android.view.View;

public interface YuanfenView extends YuanfenBaseView
{	
	public void showProgress();
	public void  onActionFailed(String error , String userid ,View btn);
	@Override
	public void showToast(String info);
	public void showNoData();
	public void showGreetSuccess(String msg);
	public void showGreetLimit(String msg);
	public void showFollowFailed(String reason);
}
