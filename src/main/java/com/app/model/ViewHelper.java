package com.app.model;

import android.view.View;

/**
 * Looks up a child view of a list row or layout.
 */
public class ViewHelper
{
	/**
	 * Null when no view has the id; a wrong T throws ClassCastException where the result is
	 * assigned.
	 */
	public static <T extends View> T get(View view, int id)
	{
		return view.findViewById(id);
	}

	public static View findView(View view, int id)
	{
		return view.findViewById(id);
	}
}
