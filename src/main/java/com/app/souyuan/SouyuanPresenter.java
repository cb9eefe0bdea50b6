/*
 * Loads users page by page, either the online list or a search with stored criteria, keeps the
 * rows gathered so far in one list, and reports each outcome to the widget. search stores the
 * criteria and mode, then refreshes. A refresh asks with no current page, and its reply replaces
 * the list. loadMore passes the last reply so the data manager can fetch the page after it, and
 * that reply is appended. Greet and follow replies go back to the widget, and a successful follow
 * also sets the user's followed flag.
 */
package com.app.souyuan;

import android.widget.Button;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.bean.SearchB;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.GreetP;
import com.app.model.protocol.UsersP;
import com.app.model.protocol.bean.UserSimpleB;
import com.app.ui.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the search (searchUsers with the panel's criteria) or the online list (getOnlineUsers),
 * pages through it, and greets and follows users for SouyuanWidget.
 */
public class SouyuanPresenter extends BasePresenter {

	private SouyuanWidget widget;
	private DataManager dataManager;
	private SearchB criteria = new SearchB();
	private boolean online = false;
	/**
	 * The last successful reply, or null before any arrives. loadMore reads its page numbers and
	 * passes it on as the page to continue from.
	 */
	private UsersP lastPage = null;
	/**
	 * One list for the presenter's whole life; getUsers hands out this same object, which the
	 * widget reads after onUsersLoaded.
	 */
	private final List<UserSimpleB> users = new ArrayList<UserSimpleB>();

	public SouyuanPresenter(SouyuanWidget widget) {
		this.widget = widget;
		this.dataManager = ApiManager.getDataManager();
	}

	@Override
	public BaseView getView() {
		return widget;
	}

	public List<UserSimpleB> getUsers() {
		return users;
	}

	public boolean isGreeted(String uid) {
		return dataManager.isGreeted(uid);
	}

	/** New criteria; the first page is requested. */
	public void search(SearchB criteria, boolean online) {
		this.criteria = criteria;
		this.online = online;
		refresh();
	}

	public void refresh() {
		request(null);
	}

	public void loadMore() {
		// With current_page 3 and total_pages 3, no request is made and the widget is told there
		// is no more. Before any reply, lastPage is null, so loadMore asks for the first page and
		// clears the list like a refresh.
		if (lastPage != null && lastPage.getCurrent_page() >= lastPage.getTotal_pages()) {
			widget.onNoMore();
		} else {
			request(lastPage);
		}
	}

	/**
	 * current is captured when the request is made, so whether the reply clears or appends depends
	 * on what was asked, not on lastPage at reply time.
	 */
	private void request(final UsersP current) {
		widget.showSearching();
		ResultCallback<UsersP> callback = new ResultCallback<UsersP>() {
			@Override
			public void onResult(UsersP obj) {
				// A null reply counts as a network failure; the rows and lastPage stay as they
				// were.
				if (obj == null) {
					widget.onNetworkFailed();
				} else if (obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
					lastPage = obj;
					if (current == null) {
						users.clear();
					}
					if (obj.getList() != null) {
						users.addAll(obj.getList());
					}
					widget.onUsersLoaded();
				} else {
					widget.onLoadError(obj.getError_reason());
				}
			}
		};
		// online is read here, which is why search sets it before calling refresh.
		if (online) {
			dataManager.getOnlineUsers(current, callback);
		} else {
			dataManager.searchUsers(current, criteria, callback);
		}
	}

	public void greetUser(final String uid, final Button button) {
		dataManager.greet(uid, "search", new ResultCallback<GreetP>() {
			@Override
			public void onResult(GreetP obj) {
				if (obj != null && obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
					widget.onGreetResult(true, obj.getError_reason(), uid, button);
				} else {
					// A null reply is reported as a failure with an empty reason.
					widget.onGreetResult(false, obj == null ? "" : obj.getError_reason(), uid, button);
				}
			}
		});
	}

	public void followUser(final UserSimpleB user) {
		dataManager.followUser(user.getUid(), new ResultCallback<GeneralResultP>() {
			@Override
			public void onResult(GeneralResultP obj) {
				if (obj != null && obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
					// The flag is set on the object passed in, before the widget is told, so a
					// redraw from onFollowResult can show it.
					user.setFollowed(true);
					widget.onFollowResult(true, obj.getError_reason());
				} else {
					widget.onFollowResult(false, obj == null ? "" : obj.getError_reason());
				}
			}
		});
	}

	public void openDetails(String uid) {
		widget.openDetails(uid);
	}
}
