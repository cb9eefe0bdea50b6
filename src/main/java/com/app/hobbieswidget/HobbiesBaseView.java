/*
 * Declares the hobbies widget's view contract, adding no methods to BaseView.
 */
package com.app.hobbieswidget;

import com.app.ui.BaseView;

public interface HobbiesBaseView extends BaseView{
	
}
