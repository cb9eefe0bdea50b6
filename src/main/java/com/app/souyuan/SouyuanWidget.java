/*
 * A pull-to-refresh list of users under a criteria panel. initData starts with the online list
 * unless searchMode was set. The search button hides the panel, reads the panel's fields and
 * checkbox, and passes them to the presenter. Pulling down or up goes through the adapter's
 * refresh and loadMore. The presenter calls back the package-private on* methods, which end the
 * loading indicators, redraw the adapter and forward the outcome to the host view set by
 * setWidgetView.
 */
package com.app.souyuan;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.activity.base.BasePresenter;
import com.app.model.bean.SearchB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zennelio.main.R;

/**
 * Search ("搜缘"): a criteria panel over a paged result list. In search mode the list comes from
 * searchUsers with the panel's criteria; otherwise it lists who is online.
 */
public class SouyuanWidget extends BaseWidget {

	/** Set by the host before initWidget: start with the search rather than the online list. */
	public boolean searchMode = false;

	/**
	 * The host view, cast in setWidgetView; every result callback forwards to it, so it must be
	 * set before any reply arrives.
	 */
	private SouyuanView view;
	private SouyuanPresenter presenter;
	private SouyuanAdapter adapter;
	private PullToRefreshListView listView;
	private ProgressBar progressBar;
	private TextView emptyText;
	private View panel;
	private EditText minAgeEdit, maxAgeEdit, minHeightEdit, maxHeightEdit, provinceEdit;
	private CheckBox onlineCheck;

	public SouyuanWidget(Context context) {
		super(context);
	}

	public SouyuanWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SouyuanWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public BasePresenter getPresenter() {
		// Created once on first call; initView's adapter and the listeners use this same instance.
		if (presenter == null) {
			presenter = new SouyuanPresenter(this);
		}
		return presenter;
	}

	@Override
	public void setWidgetView(BaseView iview) {
		view = (SouyuanView) iview;
	}

	@Override
	protected void initView() {
		setContentLayout(R.layout.souyuan_widget);
		panel = findViewById(R.id.layout_souyuan_panel);
		minAgeEdit = (EditText) findViewById(R.id.et_souyuan_min_age);
		maxAgeEdit = (EditText) findViewById(R.id.et_souyuan_max_age);
		minHeightEdit = (EditText) findViewById(R.id.et_souyuan_min_height);
		maxHeightEdit = (EditText) findViewById(R.id.et_souyuan_max_height);
		provinceEdit = (EditText) findViewById(R.id.et_souyuan_province);
		onlineCheck = (CheckBox) findViewById(R.id.chk_souyuan_online);
		progressBar = (ProgressBar) findViewById(R.id.pgb_souyuan);
		emptyText = (TextView) findViewById(R.id.tv_souyuan_empty);
		listView = (PullToRefreshListView) findViewById(R.id.prl_souyuan);
		// BOTH turns on the pull-down and pull-up gestures that addListeners maps to refresh and
		// loadMore.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setShowIndicator(false);
		adapter = new SouyuanAdapter(getContext(), presenter, listView.getListView());
		listView.setAdapter(adapter);
	}

	@Override
	protected void initData() {
		// The checkbox mirrors the start mode: it is checked when the online list is shown. The
		// first load uses empty criteria.
		onlineCheck.setChecked(!searchMode);
		presenter.search(new SearchB(), !searchMode);
	}

	@Override
	protected void addListeners() {
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				adapter.refresh();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				adapter.loadMore();
			}
		});
		findViewById(R.id.btn_souyuan_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hidePanel();
				// A checked box means the online list. The criteria are still read and stored, but
				// only searchUsers uses them.
				searchMode = !onlineCheck.isChecked();
				presenter.search(readCriteria(), !searchMode);
			}
		});
	}

	private SearchB readCriteria() {
		SearchB search = new SearchB();
		search.setMinAge(readInt(minAgeEdit));
		search.setMaxAge(readInt(maxAgeEdit));
		search.setMinHeight(readInt(minHeightEdit));
		search.setMaxHeight(readInt(maxHeightEdit));
		search.setProvince(provinceEdit.getText().toString().trim());
		return search;
	}

	/**
	 * A blank or unparseable field counts as 0. For example, " 25 " gives 25, while "" or "abc"
	 * gives 0, and so does a number too big for an int, which throws NumberFormatException.
	 */
	private static int readInt(EditText edit) {
		String text = edit.getText().toString().trim();
		if (TextUtils.isEmpty(text)) {
			return 0;
		}
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public boolean isPanelShown() {
		return panel.getVisibility() == View.VISIBLE;
	}

	public void showPanel(View anchor) {
		panel.setVisibility(View.VISIBLE);
	}

	public void hidePanel() {
		panel.setVisibility(View.GONE);
	}

	/** Pulls the first page again with the criteria in use. */
	public void refresh() {
		presenter.refresh();
	}

	void showSearching() {
		// The spinner only shows over an empty list, so a reload over existing rows keeps them
		// visible.
		if (adapter.getCount() == 0) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Every load outcome ends here; it hides the spinner and ends the refreshing state of a pull
	 * gesture.
	 */
	private void endLoading() {
		progressBar.setVisibility(View.GONE);
		listView.onRefreshComplete();
	}

	void onUsersLoaded() {
		endLoading();
		// The adapter is redrawn before the empty check. The host gets getDataSuccess on every
		// successful load, and onEmpty as well when there are zero rows.
		adapter.reloadData();
		boolean empty = presenter.getUsers().isEmpty();
		emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
		view.getDataSuccess();
		if (empty) {
			view.onEmpty();
		}
	}

	void onNoMore() {
		// No request was made, so only the indicators started by the pull need ending.
		endLoading();
		view.showDataError(getString(R.string.txt_nodate_more));
	}

	void onLoadError(String reason) {
		endLoading();
		view.showDataError(reason == null ? "" : reason);
	}

	void onNetworkFailed() {
		endLoading();
		view.showNetworkErrorPage();
	}

	void onGreetResult(boolean ok, String msg, String uid, Button button) {
		if (ok) {
			view.showGreetSuccess(msg);
		} else {
			// On failure the button's greet state is set back to not greeted, then the host gets
			// both showGreetFailure and showDataError. On success the button is left as it is.
			adapter.setGreetState(button, false);
			view.showGreetFailure(msg, uid, button);
			view.showDataError(msg == null ? "" : msg);
		}
	}

	void onFollowResult(boolean ok, String msg) {
		if (ok) {
			view.showFavoriteSuccess(msg);
		} else {
			// Redraws the rows from their data, in which the failed user's followed flag was never
			// set.
			adapter.notifyDataSetChanged();
			view.showFavoriteFailure(msg);
			view.showDataError(msg == null ? "" : msg);
		}
	}

	/**
	 * Reached through presenter.openDetails, and forwarded to the host.
	 */
	void openDetails(String uid) {
		view.openDetails(uid);
	}
}
