/*
 * Adds the callback that receives the loaded payment details.
 */
package com.app.userwidget.idcardauthpay;

import com.app.model.protocol.GeneralResultP;

public interface CheckIdPayResultView extends CheckIdPayView {

	public void showResult(GeneralResultP obj);
}
