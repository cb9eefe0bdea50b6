package com.app.message.list;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.AppContext;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.MessageUsersP;
import com.app.ui.BaseView;
import com.zennelio.main.R;

/**
 * Loads the message-user lists page by page, deletes conversations and refreshes the counters of
 * the current user for MessageWidget.
 */
public class MessagePresenter extends BasePresenter {

	/** Lists older than this are pulled again when the widget is shown. */
	private static final long REFRESH_INTERVAL = 60 * 1000;

	private MessageActions view;
	private DataManager dataManager;
	/**
	 * 0 means never loaded, so shouldRefresh returns true.
	 */
	private long lastLoadTime = 0;

	public MessagePresenter(MessageActions view) {
		this.view = view;
		this.dataManager = ApiManager.getDataManager();
	}

	@Override
	public BaseView getView() {
		return view;
	}

	DataManager getDataManager() {
		return dataManager;
	}

	/**
	 * Reloads the current user so the followed-me and looked-at-me counters are current.
	 */
	public void loadData() {
		dataManager.refreshCurrentUser(new ResultCallback<Boolean>() {
			@Override
			public void onResult(Boolean ok) {
				// A null result counts as failure.
				if (ok != null && ok) {
					view.onDataChanged();
				}
			}
		});
	}

	public boolean shouldRefresh() {
		// Wall-clock difference. For example, a list loaded at t is due again from t + 60001 ms.
		return System.currentTimeMillis() - lastLoadTime > REFRESH_INTERVAL;
	}

	/**
	 * Requests the page after current (the first page when current is null) for the adapter.
	 */
	void loadUsers(final MessageListAdapter adapter, final MessageUsersP current) {
		// Past the last page, no request is made.
		if (current != null && current.getCurrent_page() >= current.getTotal_pages()) {
			view.onLoadFinished();
			view.showMessage(AppContext.getInstance().getContext().getString(R.string.txt_nodate_more));
			return;
		}
		if (current == null) {
			// Stamped when a first-page request starts, so a shouldRefresh check while it runs
			// returns false. It is stamped again on success.
			lastLoadTime = System.currentTimeMillis();
		}
		view.showLoadingIfEmpty();
		adapter.requestPage(current, new ResultCallback<MessageUsersP>() {
			@Override
			public void onResult(MessageUsersP obj) {
				if (obj == null) {
					view.onListLoadFailed();
				} else if (obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
					lastLoadTime = System.currentTimeMillis();
					// A null current means this was the first page, which replaces the list.
					adapter.onPageLoaded(obj, current == null);
					view.onLoadFinished();
				} else {
					view.onLoadFinished();
					view.showMessage(obj.getError_reason());
				}
			}
		});
	}

	/**
	 * Deletes the conversation with uid; the row goes once the server agrees.
	 */
	void deleteMessage(final MessageListAdapter adapter, final String uid) {
		dataManager.deleteMessage(uid, new ResultCallback<GeneralResultP>() {
			@Override
			public void onResult(GeneralResultP obj) {
				if (obj == null) {
					view.onListLoadFailed();
				} else if (obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
					// The row is removed only after the server agrees.
					adapter.removeUser(uid);
					view.updateCurrentList();
				} else {
					view.showMessage(obj.getError_reason());
				}
			}
		});
	}

	/**
	 * Marks every message as read; the next refreshCounts pulls the list again.
	 */
	public void ignoreAllMessages() {
		view.showLoading();
		dataManager.ignoreAllMessages(new ResultCallback<GeneralResultP>() {
			@Override
			public void onResult(GeneralResultP obj) {
				view.dismissLoading();
				if (obj == null) {
					view.onListLoadFailed();
				} else if (obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
					// Zero makes the next shouldRefresh return true.
					lastLoadTime = 0;
					view.onDataChanged();
				} else {
					view.showMessage(obj.getError_reason());
				}
			}
		});
	}
}
