/*
 * House-property verification screen. AuthHouseWidget gets this activity as its view before
 * initWidget, and the title bar's left and right buttons finish the screen or call submit on the
 * widget. The widget's request callbacks first run the base class behaviour and then show
 * progress, hide it or toast a message. selectImage answers image requests via the picker and
 * CropActivity.
 */
package com.zennelio.main.activity;

import android.view.View;

import com.app.activity.CameraActivity;
import com.app.activity.CropActivity;
import com.app.controller.ResultCallback;
import com.app.ui.BaseWidget;
import com.app.userwidget.authhouse.AuthHouseWidget;
import com.app.userwidget.authhouse.HouseAuthBaseView;
import com.zennelio.main.R;

public class AuthHouseActivity extends CameraActivity implements HouseAuthBaseView
{

	private AuthHouseWidget widget;

	@Override
	protected BaseWidget createWidget()
	{
		widget = (AuthHouseWidget) findViewById(R.id.widget_authhouse_widget);
		widget.setWidgetView(this);
		widget.initWidget();
		setTitleText("房产认证");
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
		// Progress appears when a request starts and is hidden here in requestDataFinish; a
		// failure shows its message as a toast.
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
		openImagePicker(callback, CropActivity.class, 0);
	}
}
