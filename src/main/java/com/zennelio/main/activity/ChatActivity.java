/*
 * Chat screen on CameraActivity that serves as the view of MessageChatWidget. The widget pushes
 * titles, toasts and navigation requests through these callbacks, and the title bar's left and
 * right clicks are forwarded to it. Pictures come from the camera with CropActivity or from the
 * gallery. Full images open in AvatarActivity. A single AvatarUploadProcess is created on first
 * request for the guide flow.
 */
package com.zennelio.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.app.activity.CameraActivity;
import com.app.activity.CropActivity;
import com.app.controller.ResultCallback;
import com.app.message.MessageChatWidget;
import com.app.message.chat.ChatWidgetView;
import com.app.model.ProcessFlow;
import com.app.model.form.ParamForm;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;
import com.zennelio.main.process.AvatarUploadProcess;

public class ChatActivity extends CameraActivity implements ChatWidgetView
{
	private MessageChatWidget widget = null;
	private ProcessFlow guideProcess = null;

	/*
	 * (non-Javadoc)
	 * @see com.app.activity.YFBaseActivity#showBackTitleBar()
	 */
	@Override
	protected void showBackTitleBar()
	{
		super.showBackTitleBar();
		// widget is read when a click happens, not when the listener is set, so these listeners
		// work as long as createWidget has run by then.
		setLeftClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				widget.onLeftClick();
			}
		});
		setRightClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				widget.onRightClick();
			}
		});
	}

	/*
	 * (non-Javadoc)
	 * @see com.app.activity.YFBaseActivity#createWidget()
	 */
	@Override
	protected BaseWidget createWidget()
	{
		widget = (MessageChatWidget) findViewById(R.id.widget_chat);
		widget.bindView(this);
		return widget;
	}

	@Override
	public ParamForm getParamForm()
	{
		// The launch parameter is assumed to be a ParamForm; any other type makes this cast throw
		// ClassCastException.
		return (ParamForm) getParam();
	}

	@Override
	public void showNoMore()
	{
		showToastRes(R.string.chat_last);
	}

	@Override
	public void showNickName(String nickName)
	{
		setTitleText(nickName);
	}

	@Override
	public void showMap(String location)
	{
	}

	@Override
	public void showSendFail(String message)
	{
		// A null or empty message falls back to the generic chat_send_fail string.
		showToast(TextUtils.isEmpty(message) ? getResString(R.string.chat_send_fail) : message);
	}

	/*
	 * (non-Javadoc)
	 * @see com.app.message.chat.ChatWidgetView#getMaleGuideProcess()
	 */
	@Override
	public ProcessFlow getMaleGuideProcess()
	{
		// Created lazily and cached, so repeated calls return the same process object and its
		// state.
		if (guideProcess == null)
		{
			guideProcess = new AvatarUploadProcess();
		}
		return guideProcess;
	}

	@Override
	public void requestCapturePicture(ResultCallback<String> callBack)
	{
		capturePicture(callBack, CropActivity.class);
	}

	@Override
	public void requestPickPicture(ResultCallback<String> callBack)
	{
		// Unlike capture, no crop activity class is passed for picked pictures.
		pickPicture(callBack, null);
	}

	@Override
	public void openAnswer()
	{
		openActivity(YfAnswerActivity.class, null);
	}

	@Override
	public void openScore()
	{
		openActivity(YfScoreActivity.class, null);
	}

	@Override
	public void openYfSplash()
	{
		openActivity(YFSplashActivity.class, null);
	}

	@Override
	public void onUserClick(String userID)
	{
	}

	@Override
	public void showImage(String url)
	{
		//打开原图显示界面
		Intent intentImg = new Intent(ChatActivity.this, AvatarActivity.class);
		// Only "img" is put; AvatarActivity also reads "name", which is null here, so its title
		// shows nothing.
		intentImg.putExtra("img", url);
		startActivity(intentImg);
	}

	@Override
	public void openBurnImage()
	{
		//进入阅后即焚，查看 图片
		openActivity(ImgBurnActivity.class, null);
	}

}
