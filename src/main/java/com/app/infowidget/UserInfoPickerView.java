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
     * 使用滚筒选择
     * 
     * @param address 选择项的key
     * @param options 选择的参数值
     * @param selections 默认项
     */
    void showOptions(String address, String[] options, String selections);

    /**
     * 选择省份和市
     * 
     * @param address 选择项的key
     */
    void showSelection(String address, String province, String city);

}
