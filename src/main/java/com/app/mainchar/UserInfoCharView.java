/*
 * View contract that hands the widget its form data and lets it close the screen.
 */
package com.app.mainchar;

import com.app.infowidget.WheelData;
import com.app.ui.BaseView;

public interface UserInfoCharView extends BaseView{

	WheelData getInfoForm();

	void finish();
}
