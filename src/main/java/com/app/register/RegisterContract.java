/*
 * Lists what the registration screen's view must offer beyond BaseView: messages, errors, loading
 * text, the starting process flow and the title.
 */
package com.app.register;

import com.app.model.ProcessFlow;
import com.app.ui.BaseView;

public interface RegisterContract extends BaseView {
	public void showMessage(String msg);

	public void showError(String msg);

	public void showLoadingMessage(String msg);
	public ProcessFlow getStartProcess();
	public void setRegistTitle(String title);

}
