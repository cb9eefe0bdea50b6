/*
 * Base view contract extended with image picking, where the chosen image comes back as a string
 * through the callback.
 */
package com.app.userwidget.authhouse;

import com.app.controller.ResultCallback;
import com.app.ui.BaseView;

public interface HouseAuthBaseView extends BaseView {
    public void selectImage(ResultCallback<String> callback);

}
