/*
 * The avatar step of a flow. Tapping the image, or the camera or album button, asks the host view
 * for a photo with one shared photoCallback, which shows the returned file and starts the upload.
 * Skip goes straight to presenter.nextStep with no upload. The progress, toast and result calls
 * are overridden to forward to the host. cancelUpload marks the presenter so that a late reply is
 * ignored.
 */
package com.app.uploadavatar;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.app.activity.base.BasePresenter;
import com.app.controller.ResultCallback;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

import java.io.File;

/**
 * Avatar step: the photo is taken or picked (and cropped) by the host, shown here and uploaded.
 * "Skip" goes on with the flow without an avatar.
 */
public class UploadavatarWidget extends BaseWidget implements View.OnClickListener {

    /**
     * The host view, cast in setWidgetView. Every click except skip, and every progress, toast and
     * result call, goes through it.
     */
    private UploadavatarView view;
    private UploadavatarPresenter presenter;
    private ImageView avatarImage;

    /**
     * Receives the path of the cropped photo; null when the user backed out of the camera.
     */
    private final ResultCallback<String> photoCallback = new ResultCallback<String>() {

        @Override
        public void onResult(String path) {
            // A null path leaves the previous image and starts no upload.
            if (path != null) {
                // The photo is shown before the upload is sent and stays there if the upload
                // fails.
                avatarImage.setImageURI(Uri.fromFile(new File(path)));
                presenter.uploadAvatar(path);
            }
        }
    };

    public UploadavatarWidget(Context context) {
        super(context);
    }

    public UploadavatarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UploadavatarWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public BasePresenter getPresenter() {
        // Created once on first call, so the presenter's cancelled flag is kept across uploads.
        if (presenter == null) {
            presenter = new UploadavatarPresenter(this);
        }
        return presenter;
    }

    @Override
    public void setWidgetView(BaseView view) {
        this.view = (UploadavatarView) view;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.uploadavatar_widget);
        avatarImage = (ImageView) findViewById(R.id.iv_uploadavatar);
    }

    @Override
    protected void addListeners() {
        avatarImage.setOnClickListener(this);
        findViewById(R.id.btn_uploadavatar_camera).setOnClickListener(this);
        findViewById(R.id.btn_uploadavatar_album).setOnClickListener(this);
        findViewById(R.id.btn_uploadavatar_skip).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_uploadavatar) {
            // Tapping the image lets the user choose the source, while the two buttons go to one
            // directly; all three deliver into photoCallback.
            view.chooseAvatar(photoCallback);
        } else if (id == R.id.btn_uploadavatar_camera) {
            view.takePhoto(photoCallback);
        } else if (id == R.id.btn_uploadavatar_album) {
            view.pickPhoto(photoCallback);
        } else if (id == R.id.btn_uploadavatar_skip) {
            // With no upload, nextStep either moves the flow on to its greet step or, with no
            // flow, finishes the activity.
            presenter.nextStep();
        }
    }

    /**
     * Drops the reply of an upload still under way (the user left the screen).
     */
    public void cancelUpload() {
        // The flag is set before hiding the progress, so a reply arriving afterwards returns
        // before it can hide progress again or move on to the next step.
        presenter.cancelUpload();
        view.hideProgress();
    }

    public void showUploadResult(String msg) {
        view.showUploadResult(msg);
    }

    @Override
    public void showProgress() {
        // Overrides BaseView's no-op so that the presenter's progress calls reach the host.
        view.showProgress();
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void showToast(String msg) {
        view.showToast(msg);
    }
}
