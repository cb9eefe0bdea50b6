package com.zennelio.main.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.app.activity.YFBaseActivity;
import com.app.controller.ApiManager;
import com.app.controller.SessionManager;
import com.zennelio.main.R;

import java.util.Arrays;

/**
 * 主界面：缘分、搜缘、消息、我的四个标签。每个标签页是一个 activity，由本界面打开并盖在它上面；切换标签时先关掉
 * 当前的标签页。标签页也带着同一个标签栏（main_tab_bar）；栏上的按钮和路由的 openTab* 都发出广播（extra
 * "tabIndex"）来切换标签。
 */
public class MainActivity extends Activity
{
	/**
	 * The tab screens in tabIndex order: 0 home, 1 search, 2 messages, 3 me.
	 */
	private static final Class<?>[] TAB_SCREENS = { YuanFenActivity.class, SouyuanActivity.class,
			LatestContactsActivity.class, UserMainActivity.class };

	/**
	 * Tab bar buttons and the openTab* routes reach this screen through this broadcast. A missing
	 * extra opens tab 0.
	 */
	private final BroadcastReceiver tabReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			showTab(intent.getIntExtra("tabIndex", 0));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		YFBaseActivity.wireTabBar(this);
		SessionManager session = ApiManager.getSessionManager();
		// The login and registration flows end here.
		session.setProcess(null);
		// Listens for the app controller's tab action, and is unregistered in onDestroy.
		LocalBroadcastManager.getInstance(this).registerReceiver(tabReceiver,
				new IntentFilter(session.getAppController().getTabAction()));
		showTab(0);
	}

	@Override
	protected void onDestroy()
	{
		LocalBroadcastManager.getInstance(this).unregisterReceiver(tabReceiver);
		super.onDestroy();
	}

	/**
	 * Closes the tab screen open now and opens the one of the index.
	 */
	private void showTab(int index)
	{
		// Indexes outside 0..3 are ignored, and the open tab stays.
		if (index < 0 || index >= TAB_SCREENS.length)
		{
			return;
		}
		// The tab screen on top is the session's current activity (finishActivity is not carried out
		// by every host).
		Activity current = ApiManager.getSessionManager().getCurrentActivity();
		// Only a tab screen is closed. Any other activity on top stays, and the new tab opens
		// above it.
		if (current != null && current != this && Arrays.asList(TAB_SCREENS).contains(current.getClass()))
		{
			current.finish();
		}
		for (int i = 0; i < YFBaseActivity.TAB_BUTTONS.length; i++)
		{
			// TAB_BUTTONS is taken to be in the same order as TAB_SCREENS.
			findViewById(YFBaseActivity.TAB_BUTTONS[i]).setSelected(i == index);
		}
		startActivity(new Intent(this, TAB_SCREENS[index]));
	}
}
