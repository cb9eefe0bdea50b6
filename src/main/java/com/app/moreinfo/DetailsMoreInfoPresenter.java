/*
 * Fills a DetailsMoreInfoView from a ListInfoForm stored as a temporary controller parameter;
 * onAttach does nothing, so data loads only when loadDetails is called.
 */
package com.app.moreinfo;

import com.app.activity.base.BasePresenter;
import com.app.model.form.ListInfoForm;
import com.app.model.protocol.bean.DetailsMoreInfoB;
import com.app.ui.BaseView;

import java.util.List;

public class DetailsMoreInfoPresenter extends BasePresenter {

	private DetailsMoreInfoView view;

	public DetailsMoreInfoPresenter(DetailsMoreInfoView view) {
		this.view = view;
	}

	@Override
	public void onAttach() {
	}

	@Override
	public BaseView getIView() {
		return view;
	}

	public void loadDetails() {
		ListInfoForm form = (ListInfoForm) getController().getTempParam(
				"DetailsListInfoForm", false);
		// A missing form or a null list leaves the view unchanged instead of clearing it.
		if (form != null) {
			List<DetailsMoreInfoB> items = form.getList();
			if (items != null) {
				view.showItems(items);
			}
		}
	}
}
