/*
 * Shows a ListInfoForm's entries in a ListView, acting both as the presenter's view and as a relay
 * to a host view for the parameter form. initViews builds the list and its adapter, and
 * getPresenter lazily creates a presenter bound to this widget. loadData then asks that presenter
 * to load, and the rows come back through showItems.
 */
package com.app.moreinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.app.activity.base.BasePresenter;
import com.app.model.form.ListInfoForm;
import com.app.model.protocol.bean.DetailsMoreInfoB;
import com.app.resources.AppResources;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;

import java.util.List;

public class DetailsMoreInfoWidget extends BaseWidget implements DetailsMoreInfoView {
	private DetailsMoreInfoPresenter presenter;
	private DetailsMoreInfoParamView paramView;
	private ListView listView;
	private DetailsMoreInfoAdapter adapter;

	public DetailsMoreInfoWidget(Context context) {
		super(context);
	}

	public DetailsMoreInfoWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DetailsMoreInfoWidget(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void initViews() {
		setContentView(AppResources.LayoutIds.details_moreinfolst_widget);
		listView = (ListView) findViewById(AppResources.ViewIds.listview);
		adapter = new DetailsMoreInfoAdapter();
		listView.setAdapter(adapter);
	}

	@Override
	protected void release() {

	}

	/**
	 * Reads the field directly, so getPresenter must have run first or this throws
	 * NullPointerException.
	 */
	@Override
	protected void loadData() {
		presenter.loadDetails();
	}

	@Override
	public void setWidgetView(BaseView view) {
		// The cast throws ClassCastException unless the view also implements
		// DetailsMoreInfoParamView; until this runs, getParamForm fails on a null paramView.
		paramView = (DetailsMoreInfoParamView) view;
	}

	@Override
	public BasePresenter getPresenter() {
		if (presenter == null) {
			presenter = new DetailsMoreInfoPresenter(this);
		}
		return presenter;
	}

	@Override
	public ListInfoForm getParamForm() {
		return paramView.getParamForm();
	}

	@Override
	public void showError(String error) {

	}

	@Override
	public void showItems(List<DetailsMoreInfoB> items) {
		// Relies on initViews having created the adapter.
		adapter.setItems(items);
	}

	@Override
	public void onShow() {

	}

	@Override
	public void onHide() {

	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onRequestFinished() {

	}

}
