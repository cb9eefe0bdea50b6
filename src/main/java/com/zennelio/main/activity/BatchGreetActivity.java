package com.zennelio.main.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.batchgreet.BatchGreetView;
import com.app.batchgreet.BatchGreetWidget;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

/**
 * Batch greeting screen. The widget is looked up and bound once, the title bar gets a "跳过" button
 * that tells the widget to skip, and startRequestData shows a wait dialog. The Back key is
 * swallowed, so this step cannot be left with Back.
 */
public class BatchGreetActivity extends YFBaseActivity implements BatchGreetView
{
	private BatchGreetWidget widget = null;

	/*
	 * (non-Javadoc)
	 * @see com.app.activity.YFBaseActivity#createWidget()
	 */
	@Override
	protected BaseWidget createWidget()
	{
		// The null check keeps a repeated createWidget call from binding the widget a second time.
		if (widget == null)
		{
			widget = (BatchGreetWidget) findViewById(R.id.widget_batch_greet);
			widget.bindView(this);
		}
		return widget;
	}

	/*
	 * (non-Javadoc)
	 * @see com.app.activity.YFBaseActivity#onCreateActivity(android.os.Bundle)
	 */
	@Override
	protected void onCreateActivity(Bundle savedInstanceState)
	{
		super.onCreateActivity(savedInstanceState);
		setTitle(R.string.activity_batch_greet_title);
	}

	/*
	 * (non-Javadoc)
	 * @see com.app.activity.YFBaseActivity#showBackTitleBar()
	 */
	@Override
	protected void showBackTitleBar()
	{
		super.showBackTitleBar();
		setRightButton("跳过", new View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				widget.skip();
			}
		});
	}

	@Override
	public void startRequestData()
	{
		showWaitDialog(R.string.activity_batch_greet_wait);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Keys other than Back also return false without calling super.onKeyDown, so the base
		// class never sees them.
		boolean result = false;

		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			result = true;
		}
		return result;
	}

}
