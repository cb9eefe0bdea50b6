package com.app.infowidget;

import com.app.ui.BaseView;

/**
 * 选择用户信息，全部采用这个interface，方便统一处理。
 *
 */
public interface UserInfoPickerView extends BaseView{

    /**
     * 显示用户信息的完整度
     */
    public void showIntegrity(String msg);

    /**
     * 从列表中选择
     * 
     * @param type 选择页面的类型
     * @param options 选择的参数值
     * @param title 标题
     */
    void showOptions(String type, String[] options, String title);

    /**
     * 输入文字（昵称或联系方式）
     * 
     * @param type 选择页面的类型
     * @param value 当前的值
     * @param title 标题
     */
    void showSelection(String type, String value, String title);

}
