package com.app.widget;

import com.app.ui.BaseView;

/**
 * SplashWidget casts its view to this type, so the host must implement it.
 */
public interface SplashWidgetView extends BaseView
{
	/**
	 * The splash has been shown; the host goes on to its first screen.
	 */
	void onSplashFinish();
}
