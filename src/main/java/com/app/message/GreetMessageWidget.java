/*
 * Lists greeting messages in a pull-to-refresh list that loads in both directions: pulling down
 * asks the adapter to refresh, pulling up asks it to load more. The presenter, built lazily by
 * getPresenter, is passed to the adapter in onInitView and starts the first load in onInitData, so
 * getPresenter must have run before both. Presenter callbacks toggle the local progress bar and
 * refresh animation, and forward loading, message and failure notices to the parent view.
 */
package com.app.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.app.activity.base.BasePresenter;
import com.app.message.greet.GreetMessageAdapter;
import com.app.message.greet.GreetMessagePresenter;
import com.app.message.greet.GreetMessageView;
import com.app.message.greet.GreetParentView;
import com.app.model.form.ParamForm;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.app.resources.AppResources;

public class GreetMessageWidget extends BaseWidget implements GreetMessageView {

	private PullToRefreshListView listView = null;
	private ProgressBar loadingBar = null;
	private GreetParentView view = null;
	private GreetMessagePresenter presenter = null;
	private GreetMessageAdapter adapter = null;

	public GreetMessageWidget(Context context) {
		super(context);
	}

	public GreetMessageWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GreetMessageWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onInitView() {
		setContentLayout(AppResources.LayoutIds.greet_message_widget);
		loadingBar = (ProgressBar) findViewById(AppResources.ViewIds.pgb_widget_greet_message);
		listView = (PullToRefreshListView) findViewById(AppResources.ViewIds.prl_widget_greet_message);
		// Receives the presenter field as it is now; if getPresenter has not run yet, the adapter
		// gets null.
		adapter = new GreetMessageAdapter(getContext(), presenter, listView.getListView());
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setShowIndicator(false);
		listView.setAdapter(adapter);
	}

	@Override
	public void setWidgetView(BaseView iview) {
		view = (GreetParentView) iview;
	}

	@Override
	protected void onInitData() {
		presenter.loadGreets();
	}

	@Override
	protected void onInitListeners() {
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				adapter.refreshGreets();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				adapter.loadMoreGreets();
			}

		});
	}

	@Override
	public BasePresenter getPresenter() {
		if (presenter == null) {
			presenter = new GreetMessagePresenter(this);
		}
		return presenter;
	}

	@Override
	public void showLoading() {
		view.showLoading();
	}

	@Override
	public void dismissLoading() {
		view.dismissLoading();
	}

	@Override
	public void showLoadingIfEmpty() {
		// The local progress bar appears only for an empty list; with rows already shown, nothing
		// changes here.
		if (adapter.getCount() == 0) {
			loadingBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onLoadFinished() {
		// Both finish and failure stop the refresh animation and hide the bar, so neither stays
		// visible after a load.
		listView.onRefreshComplete();
		loadingBar.setVisibility(View.GONE);
	}

	@Override
	public void showMessage(String msg) {
		view.showMessage(msg);
	}

	@Override
	public void onLoadFailed() {
		listView.onRefreshComplete();
		loadingBar.setVisibility(View.GONE);
		view.onLoadFailed();
	}

	@Override
	public void refreshAdapter() {
		adapter.updateGreets();
	}

	@Override
	public void openChat(String uid) {
		ParamForm form = new ParamForm();
		form.setUid(uid);
		// Opens the chat for the given user id with the flag set to true, through the presenter's
		// app router.
		form.setFlag(true);
		presenter.getAppController().getRouter().openChat(form);
	}

	public void pullToRefreshFromStart() {
		listView.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_START);
	}

}
