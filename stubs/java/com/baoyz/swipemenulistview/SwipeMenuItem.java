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

	public void setBackground(Drawable background) {
		this.background = background;
	}

	/** Width in px. */
	public void setWidth(int width) {
		this.width = width;
	}

	/** Icon drawable resource. */
	public void setIcon(int icon) {
		this.icon = icon;
	}

	/** Title string resource. */
	public void setTitle(int title) {
		this.title = title;
	}

	/** Title text size (sp). */
	public void setTitleSize(int titleSize) {
		this.titleSize = titleSize;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}
}
