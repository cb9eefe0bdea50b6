/*
 * Car authentication view that picks an image and returns it as a string through a callback.
 */
package com.app.userwidget.authcar;

import com.app.controller.ResultCallback;
import com.app.ui.BaseView;

public interface AuthCarImageView extends BaseView{
	public void selectImage(ResultCallback<String> callback);
}
