/*
 * Fetches pages of users through the data manager and keeps the latest successful result, which
 * the adapter reads to build its rows. When ads are turned on in the app config, each successful
 * page has its media entries sorted by position index and inserted into the user list as ad
 * entries. Greet, follow, profile and ad actions from the adapter go to the data manager or
 * router, and outcomes are reported through the view. Each greeted view is held by uid until its
 * result arrives, so a failure can be shown against the row that sent it.
 */
package com.app.yuanfen;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.AppContext;
import com.app.model.bean.SearchB;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.GreetP;
import com.app.model.protocol.UsersP;
import com.app.model.protocol.bean.AdvBaseInfo;
import com.app.model.protocol.bean.UserSimpleB;
import com.app.ui.BaseView;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class YuanfenPresenter extends BasePresenter{
	private DataManager api = null;
	private UsersP usersResult = null;
	private YuanfenView view = null;
	private ResultCallback<UsersP> usersCallback = null;
	private ResultCallback<GreetP> greetCallback = null;
	private SearchB searchParams = null;
	private boolean hasPending = false;
	private boolean whetherOnline = false;
	/**
	 * Maps a uid to the view tapped to greet that user. Entries are removed when a non-null result
	 * for that uid arrives, and the whole map is cleared on destroy.
	 */
	private HashMap<String,View> greetViews = null;
	private Handler handler;
	boolean canSearchOnline = false;//是否能在线搜索
	/**
	 * greetCount counts successful greet results while it is below 3. Once it reaches 3, later
	 * successes show the limit message instead of the success message.
	 */
	private final int maxGreetCount = 3;
	private int greetCount = 0;

	public YuanfenPresenter(final YuanfenView iview) {
		view = iview;
		initUsersCallback();
		api = ApiManager.getDataManager();
		searchParams = new SearchB();
		searchParams.setFields("interests,followed,total_entries,monologue,mobile_auth_status,idcard_auth_status,constellation");
		// Created on the constructing thread. loadMore posts message 0 through it when no pages
		// remain, so onLoadFinished runs from the message queue rather than inside the load-more
		// call.
		handler = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				if(msg.what == 0){
					iview.onLoadFinished();
				}

			}
			
		};

	}


	@Override
	public void onDestroy() {
		clearGreetViews();
	}

	public UsersP getUsers() {
		return usersResult;
	}

	/**
	 * Built on the first greet and reused for every later one.
	 */
	private void initGreetCallback(){
		if(greetCallback==null){
			greetCallback = new ResultCallback<GreetP>() {
				@Override
				public void onResult(GreetP obj) {
					if (obj == null) {
						// 检查网络
						if(isNetworkAvailable()){
							view.showNetError("");
						}
						else{
							view.showNetUnavailable();
						}
					}else {
						// The stored view is taken out on any non-null result, success or error,
						// so the map does not keep rows after their answer.
						View v = takeGreetView(obj.getUid());
						if(obj.getError() == BaseProtocol.Error.ErrorNone.getValue()){
							if(greetCount < maxGreetCount){
								greetCount ++;
								view.showGreetSuccess(obj.getError_reason());
							}else{
								view.showGreetLimit(obj.getError_reason());
							}

						}
						else{
							view.onActionFailed(obj.getError_reason(), obj.getUid(), v);
						}
					}

				}
			};
		}

	}

	private void initUsersCallback() {
		usersCallback = new ResultCallback<UsersP>() {
			@Override
			public void onResult(final UsersP obj) {
				if (obj == null) {
					// 检查网络
					if(isNetworkAvailable()){
						view.onLoadError("");
					}
					else{
						// Offline, a first load that never stored a result shows the full failure
						// state. Later loads keep the list already shown and only report that
						// there is no network.
						if (usersResult == null) {
							view.onLoadFailed();
						} else {
							view.showNetUnavailable();
						}
					}
				} else {
					if (obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
						// Stored before the empty check, so an empty page still replaces the
						// earlier result and reaches getDataSuccess.
						usersResult = obj;
						canSearchOnline = usersResult.isCan_search_online();
						if(usersResult.getList() == null || usersResult.getList().size() == 0){
							view.showNoData();
						}
						if(AppContext.getInstance().getConfig().showAdv && obj.getMedia_list()!=null && obj.getList() != null){
							int size = obj.getMedia_list().size();
							List<AdvBaseInfo> listAds = obj.getMedia_list();
							// Sorting first lets each insert shift by i, the number of ads already
							// placed. The list size grows with each insert. With 10 users and ads
							// at 2 and 5: 2 < 10, so the first goes in at index 2 (size 11); then
							// 5 < 11, so the second goes in at 6, just before the user who was at
							// 5. An index equal to the current size appends, and a larger one is
							// skipped.
							Collections.sort(listAds, new Comparator(){

								@Override
								public int compare(Object first, Object second) {
									return compareByPosition((AdvBaseInfo)first, (AdvBaseInfo)second);
								}

								public int compareByPosition(AdvBaseInfo first,AdvBaseInfo second){
									return Integer.valueOf(first.getPosition_index()).compareTo(Integer.valueOf(second.getPosition_index()));

								}
							});
							for(int i=0;i<size;i++) {
								AdvBaseInfo info = listAds.get(i);
								UserSimpleB simpleB = new UserSimpleB();
								simpleB.infoType = UserSimpleB.SearchInfoType.ADV;
								simpleB.setImage_url(info.getImage_url());
								simpleB.setAction_type(info.getAction_type());
								simpleB.setUrl(info.getUrl());
								if(info.getPosition_index() < obj.getList().size()){
									usersResult.getList().add(info.getPosition_index()+i, simpleB);
								}
								else if(info.getPosition_index() == obj.getList().size()){
									usersResult.getList().add(simpleB);
								}
							}
						}
						view.getDataSuccess();
					} else {
						view.onLoadError(obj.getError_reason());
					}
				}
			}
		};
	}

	/**
	 * Greet state comes from the data manager rather than from the user entry.
	 */
	public boolean isGreeted(String uid) {
		return api.isGreeted(uid);
	}

	public int getTotalEntries() {
		return usersResult.getTotal_entries();
	}

	/**
	 * The user object is marked followed only when the server reports no error. The adapter has
	 * already switched the button.
	 */
	public void followUser(String uid, final UserSimpleB user) {
		api.followUser(uid, new ResultCallback<GeneralResultP>() {
			@Override
			public void onResult(GeneralResultP result) {
				if (result == null) {
					if(isNetworkAvailable()){
						view.showNetError("");
					}
					else{
						view.showNetUnavailable();
					}
				} else if (result.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
					user.setFollowed(true);
					view.showToast(result.getError_reason());
				} else {
					view.showFollowFailed(result.getError_reason());
				}
			}
		});
	}

	public void greetUser(String uid, View v) {
		initGreetCallback();
		if(greetViews == null){
			greetViews = new HashMap<String,View>();
		}
		// A second greet to the same uid before the first returns replaces the stored view.
		greetViews.put(uid, v);
		api.greet(uid, "search", greetCallback);

	}

	public void loadMore() {
		// Reaching the last page ends loading without a request. With no result yet, this falls
		// through to requestUsers(null), the same as a refresh.
		if( usersResult != null && usersResult.getCurrent_page()==usersResult.getTotal_pages()){
			view.showNoData();
			handler.sendEmptyMessage(0);
		}
		else
			requestUsers(usersResult);
	}

	public void refresh() {
		if (usersResult == null) {
			view.showProgress();
		}
		// Null asks the data manager for the first page. The progress indicator shows only when no
		// result is displayed yet.
		requestUsers(null);
	}


	private void requestUsers(UsersP users) {
		view.onRequestStart();
		api.getUsersNextPage(users, "monologue,dating_goal", usersCallback);
	}

	public void setOnlineSearch(boolean whetherOnline){
		this.whetherOnline = whetherOnline;
	}
	/**
	 * Returns null when no view was stored for the uid. It relies on greetViews being non-null,
	 * which greetUser ensures before sending any greet.
	 */
	private View takeGreetView(String uid){
		View v = null;
		Object obj = greetViews.remove(uid);
		if(obj != null){
			v = (View) obj;
		}
		return v;
	}
	public void clearGreetViews(){
		if(greetViews != null){
			greetViews.clear();
		}
	}

	public void openProfile(String uid){
		view.openUserDetail(uid);
	}


	@Override
	public BaseView getUiView() {
		return view;
	}
	
	public void handleAdClick(UserSimpleB simpleB){
		String action = simpleB.getAction_type();
		String url = simpleB.getUrl();
		// Does nothing when the action type or URL is empty. An action type matching none of the
		// three kinds is ignored as well.
		if(simpleB ==null || TextUtils.isEmpty(action) ||  TextUtils.isEmpty(url)){
			return ;
		}
		if(AdvBaseInfo.ADType.BROWSER.equeal(action)){ //网页
			getAppController().getRouter().openBrowser(simpleB.getUrl());
		}
		else if(AdvBaseInfo.ADType.EMBED.equeal(action)){ //内嵌活动
			getAppController().getRouter().openWebPage(simpleB.getUrl());
		}
		else if(AdvBaseInfo.ADType.DOWN.equeal(action)){ //下载
			ApiManager.getDownloader().download(simpleB.getUrl());
		}
	}
}
