/*
 * Avatar upload screen that hosts the upload widget and handles its camera requests through the
 * camera base class. Each capture, pick or avatar choice goes through the crop screen before the
 * callback receives a result string. The upload result is shown and then closes the screen.
 */
package com.zennelio.main.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.app.activity.CameraActivity;
import com.app.activity.CropActivity;
import com.app.controller.ResultCallback;
import com.app.controller.SessionManager;
import com.app.ui.BaseWidget;
import com.app.uploadavatar.UploadavatarView;
import com.app.uploadavatar.UploadavatarWidget;
import com.zennelio.main.R;

/**
 * 拍照和从相册选照片
 */
public class UploadavatarActivity extends CameraActivity implements UploadavatarView {

    private UploadavatarWidget uploadavatarWidget;

    @Override
    protected BaseWidget createWidget() {
        // Registers this activity with the shared SessionManager when the widget is created.
        SessionManager.getInstance().addActivity(this);
        uploadavatarWidget = (UploadavatarWidget) findViewById(R.id.widget_uploadavatar);
        uploadavatarWidget.setWidgetView(this);
        uploadavatarWidget.initWidget();
        return uploadavatarWidget;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setTitle(R.string.uploadavatar);
    }

    @Override
    public void takePhoto(ResultCallback<String> callBack) {
        super.takePhoto(callBack, CropActivity.class);
    }

    @Override
    public void pickPhoto(ResultCallback<String> callBack) {
        super.pickPhoto(callBack, CropActivity.class);
    }

    @Override
    public void chooseAvatar(ResultCallback<String> callBack) {
        // Uses the three-argument takePhoto with 1, whereas UserMainActivity passes 0 for the same
        // request.
        super.takePhoto(callBack, CropActivity.class, 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back asks the widget to cancel the upload and then finishes. Every other key returns
        // false without calling the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            uploadavatarWidget.cancelUpload();
            result = true;
            finish();
        }
        return result;
    }

    @Override
    public void showUploadResult(String msg) {
        showMessage(msg);
        finish();
    }
}
