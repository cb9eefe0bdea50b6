/*
 * Education verification screen laid out like the car one. The AuthEducationWidget is bound to
 * this activity before initWidget, and the title bar gets a left button that finishes and a right
 * button that calls the widget's submit. Request callbacks chain to the base class, then toggle a
 * progress dialog or show a toast. Image selection opens the picker with CropActivity.
 */
package com.zennelio.main.activity;

import android.view.View;

import com.app.activity.CameraActivity;
import com.app.activity.CropActivity;
import com.app.controller.ResultCallback;
import com.app.ui.BaseWidget;
import com.app.userwidget.autheducation.AuthEducationImageView;
import com.app.userwidget.autheducation.AuthEducationWidget;
import com.zennelio.main.R;

public class AuthEducationActivity extends CameraActivity implements AuthEducationImageView
{
	private AuthEducationWidget widget;

	@Override
	protected BaseWidget createWidget()
	{
		widget = (AuthEducationWidget) findViewById(R.id.widget_autheducation_widget);
		widget.setWidgetView(this);
		widget.initWidget();

		setTitleText("学历认证");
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
		// No network shows a fixed resource message, while a failed request shows the message that
		// requestDataFail was passed.
		showToastRes(R.string.string_user_net_error);
	}

	@Override
	public void selectImage(ResultCallback<String> callback)
	{
		openImagePicker(callback, CropActivity.class, 0);
	}
}
