package com.app.message.chat;

import com.app.controller.ResultCallback;
import com.app.model.ProcessFlow;
import com.app.model.form.ParamForm;
import com.app.ui.BaseView;

/**
 * The chat screen's side of MessageChatWidget: the partner, the camera, and the screens a chat
 * leads to.
 */
public interface ChatWidgetView extends BaseView {

	/** uid and nickname of the chat partner. */
	ParamForm getParamForm();

	void showNoMore();

	void showNickName(String nickName);

	void showMap(String location);

	void showSendFail(String message);

	/** The flow that may prompt a man without an avatar when he leaves the chat. */
	ProcessFlow getMaleGuideProcess();

	/**
	 * The callback gets the picture's file path. An empty path sends nothing.
	 */
	void requestCapturePicture(ResultCallback<String> callBack);

	void requestPickPicture(ResultCallback<String> callBack);

	/**
	 * Called after "yf_question" and "yf_user" are put in the presenter cache.
	 */
	void openAnswer();

	void openScore();

	void openYfSplash();

	void onUserClick(String userID);

	void showImage(String url);

	/**
	 * The message to show is in the presenter cache under CACHE_BURN_IMAGE.
	 */
	void openBurnImage();
}
