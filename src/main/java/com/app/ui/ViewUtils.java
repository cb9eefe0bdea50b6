package com.app.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class ViewUtils
{
	/**
	 * Dims the view while it is pressed; the touch still goes on to its click listener.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public static void applyTouchEffect(View view)
	{
		view.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				int action = event.getActionMasked();
				if (action == MotionEvent.ACTION_DOWN)
				{
					v.setAlpha(0.6f);
				}
				else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
				{
					v.setAlpha(1f);
				}
				// The event is not consumed, so the view's own click handling still runs.
				return false;
			}
		});
	}
}
