/*
 * Hosts the pull-to-refresh visitor list and acts as the presenter's LookedMeView. It forwards the
 * generic loading, error and toast callbacks to the outer view given through setWidgetView.
 * Pulling down calls the adapter's refresh and pulling up calls loadMore, which reach the
 * presenter's reload and loadNextPage. Responses come back as showList, showEmptyView or
 * showNoMoreData. initView needs the outer view already set and the presenter already created by
 * getPresenter, because it uses both fields directly.
 */
package com.app.lookedmewidget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.base.BasePresenter;
import com.app.model.form.ParamForm;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zennelio.main.R;

public class LookedWidget extends BaseWidget implements View.OnClickListener,
		LookedMeView {

	private LookedMePresenter presenter;
	private LookedMeUiView view;

	private PullToRefreshListView refreshListView;
	private VisitorAdapter adapter;
	private TextView emptyView;

	public LookedWidget(Context context) {
		super(context);
	}

	public LookedWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LookedWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void addListeners() {
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				adapter.refresh();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				adapter.loadMore();
			}
		});
	}

	/**
	 * Creates the presenter lazily, once. The same instance is handed to the adapter in initView,
	 * so both share its page state.
	 */
	@Override
	public BasePresenter getPresenter() {
		if (presenter == null) {
			presenter = new LookedMePresenter(this);
		}
		return presenter;
	}

	@Override
	protected void loadData() {
		presenter.loadFirstPage();
	}

	@Override
	protected void initView() {
		setLayout(R.layout.widget_looked);
		// This call goes to the outer view, so setWidgetView must already have run.
		view.startRequestData();

		refreshListView = (PullToRefreshListView) findViewById(R.id.prl_lookme);
		// BOTH enables pull-down and pull-up, which addListeners maps to refresh and load-more.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);

		ListView listview = refreshListView.getListView();
		
		adapter = new VisitorAdapter(listview, getContext(), presenter);
		refreshListView.setAdapter(adapter);
		
		emptyView = (TextView) findViewById(R.id.txt_no_user_looked);
		
	}

	@Override
	public void setWidgetView(BaseView userView) {
		this.view = (LookedMeUiView) userView;
	}

	@Override
	public void requestDataFail() {
		view.requestDataFail();
	}

	@Override
	public void netUnable() {
		view.netUnable();
	}

	@Override
	public void showToast(String msg) {
		view.showToast(msg);
	}

	/**
	 * Every response reaches this method, whether it succeeded or failed. Stopping the pull
	 * indicator here keeps the list from spinning after an error toast.
	 */
	@Override
	public void requestDataFinish() {
		view.requestDataFinish();
		refreshListView.onRefreshComplete();
	}

	@Override
	public void startRequestData() {
		view.startRequestData();
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * The fromVisitor flag tells the opened detail screen that it was reached from this visitor
	 * list.
	 */
	@Override
	public void openUserDetail(final String uid) {
		ParamForm form = new ParamForm();
		form.setUid(uid);
		form.setFromVisitor(true);
		presenter.getAppController().getFunctionRouter().openUserDetail(form);
	}

	/**
	 * Hides the empty text before rebinding, in case an earlier empty response had shown it.
	 */
	@Override
	public void showList() {
		emptyView.setVisibility(View.GONE);
		adapter.refreshData();
		refreshListView.onRefreshComplete();
	}

	/**
	 * Builds a new dialog on each call. The details text and the OK button both open the VIP
	 * purchase screen and then dismiss; the cancel icon only cancels.
	 */
	@Override
	public void showBuyVipDialog() {
		final Dialog dialog = new Dialog(getContext(),
				R.style.dialog);
		View view = View.inflate(getContext(),
				R.layout.lookedme_tip_buy_vip_dialog, null);
		dialog.setContentView(view);

		TextView ok = (TextView) view.findViewById(R.id.btn_pay_ok);
		TextView details = (TextView) view
				.findViewById(R.id.txt_look_vip_details);
		ImageView cancle = (ImageView) view
				.findViewById(R.id.btn_pay_cancel);
		
		details.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				presenter.getAppController().getFunctionRouter().openBuyVip();
				dialog.dismiss();
			}
		});
		
		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				presenter.getAppController().getFunctionRouter().openBuyVip();
				dialog.dismiss();
			}

		});

		cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
			}

		});

		dialog.show();
	}

	@Override
	public void showNoVisitors() {

	}

	/**
	 * Reached through the presenter's handler when the last page is already loaded, so no request
	 * is made. The indicator must be stopped here because requestDataFinish will not run.
	 */
	@Override
	public void showNoMoreData() {
		refreshListView.onRefreshComplete();
		showToast(getResources().getString(R.string.txt_nodate_more));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void showEmptyView() {
		emptyView.setVisibility(View.VISIBLE);
	}

}
