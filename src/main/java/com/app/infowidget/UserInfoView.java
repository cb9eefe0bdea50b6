/*
 * Picker view that also receives the full user profile to display.
 */
package com.app.infowidget;

import com.app.model.protocol.UserDetailP;

public interface UserInfoView extends UserInfoPickerView {
    /**
     * 设置当前的用户个人资料数据。
     */
    void setCurrUserData(UserDetailP user);
}
