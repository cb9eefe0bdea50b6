/*
 * A widget that does nothing: its constructor passes a null context to the base class, each
 * lifecycle hook is empty, and it has no presenter.
 */
package com.app.message;

import com.app.activity.base.BasePresenter;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;

public class MessageImage extends BaseWidget {

	protected MessageImage() {
		super(null);
	}

	@Override
	protected void onInitView() {

	}

	@Override
	public void setWidgetView(BaseView iview) {

	}

	@Override
	protected void onInitData() {

	}

	@Override
	protected void onInitListeners() {

	}

	@Override
	public BasePresenter getPresenter() {
		return null;
	}

}
