/*
 * Keeps the greetings list and the last page answered. It requests pages of unpaid message users
 * from the DataManager and tells the view when a load finishes or fails. A null page asks for the
 * first page and replaces the list on success; any later page is appended.
 */
package com.app.message.greet;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.AppContext;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.MessageUsersP;
import com.app.model.protocol.bean.MessageUserB;
import com.app.ui.BaseView;
import com.zennelio.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the greetings the current user received (the unpaid messages), page by page.
 */
public class GreetMessagePresenter extends BasePresenter {

	private GreetMessageView view;
	private DataManager dataManager;
	/**
	 * Null until the first success; loadMoreGreets then starts from the first page.
	 */
	private MessageUsersP lastPage = null;
	private final List<MessageUserB> greets = new ArrayList<MessageUserB>();

	public GreetMessagePresenter(GreetMessageView view) {
		this.view = view;
		this.dataManager = ApiManager.getDataManager();
	}

	@Override
	public BaseView getView() {
		return view;
	}

	public List<MessageUserB> getGreets() {
		return greets;
	}

	/** First page. */
	public void loadGreets() {
		requestGreets(null);
	}

	public void loadMoreGreets() {
		if (lastPage == null) {
			requestGreets(null);
		} else if (lastPage.getCurrent_page() >= lastPage.getTotal_pages()) {
			view.onLoadFinished();
			view.showMessage(AppContext.getInstance().getContext().getString(R.string.greet_message_last));
		} else {
			requestGreets(lastPage);
		}
	}

	public void openGreet(String uid) {
		view.openChat(uid);
	}

	private void requestGreets(final MessageUsersP current) {
		view.showLoadingIfEmpty();
		dataManager.getUnpaidMessageUsers(current, new ResultCallback<MessageUsersP>() {
			@Override
			public void onResult(MessageUsersP obj) {
				if (obj == null) {
					view.onLoadFailed();
				} else if (obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
					lastPage = obj;
					// Clearing waits for a successful first page, so a failed refresh keeps the
					// old greetings.
					if (current == null) {
						greets.clear();
					}
					if (obj.getList() != null) {
						greets.addAll(obj.getList());
					}
					view.onLoadFinished();
					view.refreshAdapter();
				} else {
					view.onLoadFinished();
					view.showMessage(obj.getError_reason());
				}
			}
		});
	}
}
