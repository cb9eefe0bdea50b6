package com.app.uploadavatar;

import com.app.controller.ResultCallback;
import com.app.ui.BaseView;

/**
 * Host of UploadavatarWidget: it takes or picks the photo and closes the screen with the result.
 */
public interface UploadavatarView extends BaseView {

    /**
     * The callback gets the photo path, or null when the user backs out; the widget ignores null.
     */
    void takePhoto(ResultCallback<String> callBack);

    void pickPhoto(ResultCallback<String> callBack);

    /**
     * Lets the user choose between camera and album.
     */
    void chooseAvatar(ResultCallback<String> callBack);

    void showUploadResult(String msg);
}
