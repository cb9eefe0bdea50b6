/*
 * Education authentication view that picks an image and returns its string through a callback.
 */
package com.app.userwidget.autheducation;

import com.app.controller.ResultCallback;
import com.app.ui.BaseView;

public interface AuthEducationImageView extends BaseView{
	public void selectImage(ResultCallback<String> callback);
}
