/*
 * Base view contract plus showing content and finishing the screen.
 */
package com.app.userwidget.idcardauthpay;

import com.app.ui.BaseView;

public interface CheckIdPayView extends BaseView {
	
	public void showContent();
	
	public void finish();
}
