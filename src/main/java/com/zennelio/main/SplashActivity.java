/*
 * Splash screen whose widget is bound in createWidget and calls back into onSplashFinish when it
 * is done. That callback hands control to a SplashProcess. Back presses are passed to the widget
 * instead of closing the screen.
 */
package com.zennelio.main;

import android.view.KeyEvent;

import com.app.activity.YFBaseActivity;
import com.app.controller.ApiManager;
import com.app.model.ProcessFlow;
import com.app.ui.BaseWidget;
import com.app.widget.SplashWidget;
import com.app.widget.SplashWidgetView;
import com.zennelio.main.process.SplashProcess;

public class SplashActivity extends YFBaseActivity implements SplashWidgetView
{
	private boolean started = false;
	private SplashWidget splashWidget;

	/**
	 * Back is handed to the widget and reported as consumed; every other key goes to the base
	 * class.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode != KeyEvent.KEYCODE_BACK)
		{
			return super.onKeyDown(keyCode, event);
		}
		splashWidget.onBackKey();
		return true;
	}

	@Override
	public void onSplashFinish()
	{
		//启动流程
		ProcessFlow process = new SplashProcess();
		// The flow is stored with the session manager before start() runs, so it is already the
		// current process while start() navigates.
		ApiManager.getSessionManager().setProcess(process);
		process.start();
	}

	/*
	 * (non-Javadoc)
	 * @see com.app.activity.YFBaseActivity#createWidget()
	 */
	@Override
	protected BaseWidget createWidget()
	{
		splashWidget = (SplashWidget) findViewById(R.id.widget_splash);
		splashWidget.setWidgetView(this);
		splashWidget.initWidget();
		return splashWidget;
	}

}
