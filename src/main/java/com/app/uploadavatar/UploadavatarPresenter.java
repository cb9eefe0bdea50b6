package com.app.uploadavatar;

import android.app.Activity;
import android.text.TextUtils;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.ProcessFlow;
import com.app.model.protocol.AvatarUploadResultP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseView;
import com.zennelio.main.R;

/**
 * Uploads the chosen photo as the avatar (uploadAvatar), then moves the running flow on to its
 * register step (greeting, unless the flow registers a phone first); outside a flow the screen
 * just closes.
 */
public class UploadavatarPresenter extends BasePresenter {

    private UploadavatarWidget widget;
    private DataManager dataManager;
    /**
     * Set when the user leaves during an upload, so its reply is dropped.
     */
    private boolean cancelled = false;

    public UploadavatarPresenter(UploadavatarWidget widget) {
        this.widget = widget;
        dataManager = ApiManager.getDataManager();
    }

    @Override
    public BaseView getView() {
        return widget;
    }

    public void uploadAvatar(String path) {
        // Cleared on each upload, so a new upload after a cancel is delivered again.
        cancelled = false;
        widget.showProgress();
        dataManager.uploadAvatar(path, new ResultCallback<AvatarUploadResultP>() {

            @Override
            public void onResult(AvatarUploadResultP result) {
                // After a cancel the widget has already hidden the progress. Nothing is saved and
                // the flow stays where it is.
                if (cancelled) {
                    return;
                }
                widget.hideProgress();
                if (!checkResult(result, false)) {
                    return;
                }
                if (result.getError() != BaseProtocol.Error.ErrorNone.getValue()) {
                    widget.showToast(result.getError_reason());
                    return;
                }
                UserDetailP user = dataManager.getCurrentUser();
                // The avatar URLs change only when the small one is present. avatar_auth is copied
                // every time.
                if (!TextUtils.isEmpty(result.getSmall())) {
                    user.setAvatar(result.getSmall());
                    user.setBig_avatar(result.getBig());
                }
                user.setAvatar_auth(result.getAvatar_auth());
                // The user is saved before the flow moves on.
                dataManager.saveCurrentUser(user);
                String msg = result.getError_reason();
                nextStep();
                // An empty reason falls back to the uploadavatar_success text.
                widget.showUploadResult(TextUtils.isEmpty(msg) ? widget.getString(R.string.uploadavatar_success) : msg);
            }
        }, null);
    }

    public void cancelUpload() {
        cancelled = true;
    }

    /**
     * The flow's register step opens the next screen and closes this one; with no flow the screen
     * closes.
     */
    public void nextStep() {
        ProcessFlow process = getAppController().getCurrentProcess();
        if (process != null) {
            // This goes on to STEP_GREET whether the upload succeeded or the user skipped.
            process.onRegisterStep(ProcessFlow.STEP_GREET);
        } else {
            ((Activity) widget.getContext()).finish();
        }
    }
}
