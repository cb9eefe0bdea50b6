/*
 * Car verification screen built on CameraActivity. createWidget binds the AuthCarWidget to this
 * activity, sets the title, wires the left button to finish and "提交" to the widget's submit. The
 * request callbacks below call the base class first and then show or hide progress or a toast.
 * selectImage serves the widget's image requests through the picker with CropActivity.
 */
package com.zennelio.main.activity;

import android.view.View;

import com.app.activity.CameraActivity;
import com.app.activity.CropActivity;
import com.app.controller.ResultCallback;
import com.app.ui.BaseWidget;
import com.app.userwidget.authcar.AuthCarImageView;
import com.app.userwidget.authcar.AuthCarWidget;
import com.zennelio.main.R;

public class AuthCarActivity extends CameraActivity implements AuthCarImageView
{
	private AuthCarWidget widget;

	@Override
	protected BaseWidget createWidget()
	{
		widget = (AuthCarWidget) findViewById(R.id.widget_authcar_widget);
		widget.setWidgetView(this);
		widget.initWidget();

		setTitleText("车辆认证");
		setLeftButton(R.drawable.back_arrow, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		setRightButton("提交", new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				widget.submit();
			}
		});



		return widget;
	}

	@Override
	public void requestDataFinish()
	{
		super.requestDataFinish();
		hideProgress();
	}

	@Override
	public void requestDataFail(String msg)
	{
		super.requestDataFail(msg);
		showToast(msg);
	}

	@Override
	public void startRequestData()
	{
		super.startRequestData();
		showProgress(R.string.string_user_get_phone_check_num, true);
	}

	@Override
	public void netUnable()
	{
		super.netUnable();
		showToastRes(R.string.string_user_net_error);
	}

	@Override
	public void selectImage(ResultCallback<String> callback)
	{
		// The chosen image is routed through CropActivity, and the given callback receives the
		// String result.
		openImagePicker(callback, CropActivity.class, 0);
	}


}
