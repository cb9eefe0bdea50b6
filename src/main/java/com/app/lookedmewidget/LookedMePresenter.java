/*
 * Loads pages of profile visitors through the data manager and tells a LookedMeView what to show.
 * Each successful response replaces visitorsPage, visitors and canViewVisitor, and the adapter
 * reads them back through the getters. loadFirstPage and reload request the first page with null.
 * loadNextPage passes the last page back, or reports the end through the handler. Error codes show
 * the error reason as a toast, while a null result only ends the loading state.
 */
package com.app.lookedmewidget;

import android.os.Handler;
import android.os.Message;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.VisitorsP;
import com.app.model.protocol.bean.VisitorB;
import com.app.ui.BaseView;

import java.util.List;

public class LookedMePresenter extends BasePresenter {

	private LookedMeView view;
	private UserDetailP userDetail;
	private VisitorsP visitorsPage;
	private List<VisitorB> visitors;
	private DataManager dataManager;
	private boolean canViewVisitor = false;
	private Handler handler;

	/**
	 * The no-argument Handler binds to the looper of the constructing thread. Message 0 is its
	 * only case, and it shows the end-of-list state on a later turn of that loop.
	 */
	public LookedMePresenter(final LookedMeView iview) {
		this.view = iview;
		this.dataManager = ApiManager.getDataManager();
		// The user detail is read once here. Later changes to the current user are not seen by
		// loadFirstPage or by the adapter's greeting text.
		this.userDetail = dataManager.getCurrentUser();
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					iview.showNoMoreData();
				}
			};
		};
	}

	public UserDetailP getUserDetail() {
		return userDetail;
	}

	@Override
	public BaseView getIView() {
		return null;
	}

	@Override
	public void onStart() {

	}

	public void loadFirstPage() {
		view.startRequestData();
		dataManager.getVisitors(null, new ResultCallback<VisitorsP>() {

			@Override
			public void onResult(VisitorsP result) {
				view.requestDataFinish();
				if (result != null) {
					if (result.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
						if (result != null) {
							visitorsPage = result;
							canViewVisitor = visitorsPage.isCan_view_visitor();
							visitors = visitorsPage.getList();
							// Empty view shows only when the total is zero.
							if (result.getTotal_entries() > 0) {
								view.showList();
							} else {
								view.showEmptyView();
							}
							// This check uses the current user's permission, not the one just
							// returned on the page.
							if (userDetail.isCan_view_visitor()
									&& visitors.size() <= 0) {
								view.showNoVisitors();
							} else if (result.getTotal_entries() > 0) {
								view.showList();
							}
						}
					} else {
						view.showToast(result.getError_reason());
					}
				}
			}
		});
	}

	/**
	 * Returns 0 until the first successful response. VisitorAdapter.getCount relies on this before
	 * any data arrives.
	 */
	public int getVisitorCount() {
		if (visitors == null)
			return 0;
		return visitors.size();
	}

	public void openUserDetail(String uid) {
		view.openUserDetail(uid);
	}

	public boolean canViewVisitor() {
		return canViewVisitor;
	}

	public void showBuyVipDialog() {
		view.showBuyVipDialog();
	}

	public void reload() {
		loadPage(null);
	}

	public void loadNextPage() {

		// Example: with current_page 3 of total_pages 3, the end is reported. With 2 of 3, the
		// whole page object goes back to getVisitors. If no page has loaded yet, null is passed,
		// the same as reload.
		if (visitorsPage != null
				&& visitorsPage.getCurrent_page() == visitorsPage
						.getTotal_pages()) {
			handler.sendEmptyMessage(0);
		} else {
			loadPage(visitorsPage);
		}
	}

	public void loadPage(VisitorsP visitorsP) {
		view.startRequestData();
		dataManager.getVisitors(visitorsP,
				new ResultCallback<VisitorsP>() {

					@Override
					public void onResult(VisitorsP result) {
						view.requestDataFinish();
						if (result != null) {
							if (result.getError() == BaseProtocol.Error.ErrorNone
									.getValue()) {
								if (result != null) {
									visitorsPage = result;
									canViewVisitor = visitorsPage
											.isCan_view_visitor();
									visitors = visitorsPage.getList();
									// Unlike loadFirstPage, this shows the list without checking
									// for a zero total.
									view.showList();
								}
							} else {
								view.showToast(result
										.getError_reason());
							}
						}
					}
				});

	}

	public VisitorsP getVisitors() {
		return visitorsPage;
	}

}
