package com.app.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.app.activity.base.BasePresenter;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

/**
 * Shows the splash for a moment, then tells its view that the splash is over.
 */
public class SplashWidget extends BaseWidget
{
	private static final long SPLASH_MILLIS = 1500;

	/**
	 * Bound to the main looper, so onSplashFinish runs on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private SplashWidgetView view;

	private final Runnable finishSplash = new Runnable()
	{
		@Override
		public void run()
		{
			view.onSplashFinish();
		}
	};

	public SplashWidget(Context context)
	{
		super(context);
	}

	public SplashWidget(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public SplashWidget(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	public BasePresenter getPresenter()
	{
		return null;
	}

	@Override
	public void setWidgetView(BaseView view)
	{
		this.view = (SplashWidgetView) view;
	}

	@Override
	protected void initView()
	{
		setContentView(R.layout.splash_widget);
	}

	@Override
	protected void initData()
	{
		// The timer starts when the data is set up; 1500 ms later the view is told once.
		handler.postDelayed(finishSplash, SPLASH_MILLIS);
	}

	/**
	 * Back during the splash leaves the app: the splash does not finish and the host closes.
	 */
	public void onBackKey()
	{
		handler.removeCallbacks(finishSplash);
		((Activity) getContext()).finish();
	}

	@Override
	protected void release()
	{
		// Removing the pending callback keeps onSplashFinish from reaching a released host.
		handler.removeCallbacks(finishSplash);
	}
}
