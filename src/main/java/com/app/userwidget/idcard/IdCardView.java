/*
 * Callbacks the ID-card widget needs from its host: image picking, field errors, finishing and
 * showing the process step.
 */
package com.app.userwidget.idcard;

import com.app.controller.ResultCallback;
import com.app.ui.BaseView;

public interface IdCardView extends BaseView {
    void pickImage(ResultCallback<String> callback);

    void showNameError();

    void showIdNumberError();

    void finish();

    void showProcessStep();
}
