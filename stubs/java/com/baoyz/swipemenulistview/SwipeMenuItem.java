// Replacement for SwipeMenuListView (com.baoyz.swipemenulistview): one button of a row's menu.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {

	final Context context;
	Drawable background;
	int width, icon, title, titleSize, titleColor;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	/** Background. */
	public void a(Drawable background) {
		this.background = background;
	}

	/** Width in px. */
	public void e(int width) {
		this.width = width;
	}

	/** Icon drawable resource. */
	public void d(int icon) {
		this.icon = icon;
	}

	/** Title string resource. */
	public void c(int title) {
		this.title = title;
	}

	/** Title text size (sp). */
	public void a(int titleSize) {
		this.titleSize = titleSize;
	}

	/** Title colour. */
	public void b(int titleColor) {
		this.titleColor = titleColor;
	}
}
