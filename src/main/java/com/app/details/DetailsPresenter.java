/*
 * Loads one user's profile through the data manager and turns its reply, and the replies to greet,
 * favorite, block and match-maker requests, into calls on DetailsView. The uid comes from the
 * view's ParamForm and is stored in a static field, so all presenters share it. Each request
 * creates its callback on first use and reuses it afterwards. The loaded profile is kept in
 * userDetail, and the actions that work on it need it loaded first.
 */
package com.app.details;

import android.text.TextUtils;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.form.DetailsActionForm;
import com.app.model.form.ParamForm;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.GreetP;
import com.app.model.protocol.MatchMakerResultP;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseView;

/**
 * Presenter for the user details screen. It loads the profile and sends greet, favorite, block
 * and match-maker requests for it.
 */
public class DetailsPresenter extends BasePresenter {

	private UserDetailP userDetail = null;

	private DetailsView view = null;

	private DataManager requester = null;

	private ResultCallback<UserDetailP> userDetailCallback = null;

	private ResultCallback<GreetP> greetCallback = null;

	private ResultCallback<GeneralResultP> blockCallback = null;

	private ResultCallback<GeneralResultP> favoriteCallback = null;

	/**
	 * Static, so a new presenter whose ParamForm has no uid keeps the uid set by an earlier one;
	 * it starts empty.
	 */
	public static String uid = "";

	private boolean canViewContact;

	private ResultCallback<MatchMakerResultP> matchMakerCallback;

	private boolean isInfoMissing = false;

	public DetailsPresenter(DetailsView iview) {
		view = iview;
		requester = ApiManager.getDataManager();
		readParamForm();

		if (getAppController().getCurrentUser() == null) {
			isInfoMissing = true;
		}
	}

	@Override
	public void init() {}

	/**
	 * Overwrites uid only when the form exists and has a non-empty uid; otherwise the previous
	 * value stays.
	 */
	private void readParamForm() {
		ParamForm paramForm = view.getParamForm();
		if (paramForm != null && !TextUtils.isEmpty(paramForm.getUid())) {
			uid = paramForm.getUid();
		}
	}

	/**
	 * Ignores the loaded profile and only asks the data manager whether uid has been greeted.
	 */
	public boolean canViewUser(String uid) {
		return requester.isGreeted(uid);
	}

	public void loadUserDetail() {
		readParamForm();
		// With no uid, nothing is shown or requested, so no progress indicator is left spinning.
		if (!TextUtils.isEmpty(uid)) {
			view.showProgress();
			initUserDetailCallback();
			requester.getUserDetail(uid, userDetailCallback);
		}
	}

	private void initUserDetailCallback() {
		if (userDetailCallback == null) {
			userDetailCallback = new ResultCallback<UserDetailP>() {
				@Override
				public void onResult(UserDetailP obj) {
					// Progress is hidden on each reply before checkResult runs, so a rejected
					// reply still clears it.
					view.hideProgress();
					if (checkResult(obj, false)) {
						if (obj.getError() == BaseProtocol.Error.ErrorNone
								.getValue()) {
							// Only an error-free reply replaces userDetail and canViewContact; any
							// other error code leaves the previous profile in place and shows its
							// reason as a toast.
							userDetail = obj;
							canViewContact = obj.isCan_view_contact();
							view.showUserDetail(obj);
						} else {
							view.showToast(obj.getError_reason());
						}
					}
				}
			};
		}
	}

	/**
	 * reportUser, favoriteUser, blockUser and greetUser do nothing until a profile has loaded with
	 * a non-empty uid.
	 */
	public void reportUser() {
		if (userDetail != null && !TextUtils.isEmpty(userDetail.getUid())) {
			view.openReport(userDetail.getUid());
		}
	}

	public void favoriteUser() {
		if (userDetail != null && !TextUtils.isEmpty(userDetail.getUid())) {
			initFavoriteCallback();
			requester.followUser(userDetail.getUid(), favoriteCallback);
		}
	}

	private void initFavoriteCallback() {
		if (favoriteCallback == null) {
			favoriteCallback = new ResultCallback<GeneralResultP>() {
				@Override
				public void onResult(GeneralResultP obj) {
					if (checkResult(obj, false)) {
						if (obj.getError() == BaseProtocol.Error.ErrorNone
								.getValue()) {
							view.showFavoriteSuccess(obj.getError_reason());
						} else {
							view.showFavoriteFailure(obj.getError_reason());
						}
					}
				}
			};
		}
	}

	public void blockUser() {
		if (userDetail != null && !TextUtils.isEmpty(userDetail.getUid())) {
			initBlockCallback();
			requester.blockUser(userDetail.getUid(), blockCallback);
		}
	}

	private void initBlockCallback() {
		if (blockCallback == null) {
			blockCallback = new ResultCallback<GeneralResultP>() {
				@Override
				public void onResult(GeneralResultP obj) {
					if (checkResult(obj, false)) {
						if (obj.getError() == BaseProtocol.Error.ErrorNone
								.getValue()) {
							view.showBlockSuccess(obj.getError_reason());
						} else {
							view.showBlockFailure(obj.getError_reason());
						}
					}
				}
			};
		}
	}

	public void greetUser() {
		if (userDetail != null && !TextUtils.isEmpty(userDetail.getUid())) {
			initGreetCallback();
			requester.greet(userDetail.getUid(), "", greetCallback);
		}
	}

	private void initGreetCallback() {
		if (greetCallback == null) {
			greetCallback = new ResultCallback<GreetP>() {
				@Override
				public void onResult(GreetP obj) {
					// Unlike the favorite and block callbacks, the greet and match-maker callbacks
					// pass true to checkResult.
					if (checkResult(obj, true)) {
						if (obj.getError() != BaseProtocol.Error.ErrorNone
								.getValue()) {
							view.showGreetFailure(obj.getError_reason());

						} else {
							view.showGreetSuccess(obj.getError_reason());
						}
					}
				}
			};
		}
	}

	@Override
	public BaseView getView() {
		return view;
	}


	/**
	 * Needs a loaded userDetail, because the nickname and uid are read from it; the albums are
	 * cached under that uid first so the browser opened with the form can find them. The form ends
	 * up with the position passed in.
	 */
	public void openPhotoBrowser(int position) {
		cachePhotos();
		DetailsActionForm actionForm = new DetailsActionForm();
		actionForm.setPosition(0);
		actionForm.setNickname(userDetail.getNickname());
		actionForm.setUid(userDetail.getUid());
		actionForm.setPosition(position);
		view.showPhotoBrowser(actionForm);
	}

	private void cachePhotos() {
		if (userDetail != null) {
			getAppController().cacheAlbums(userDetail.getUid(), userDetail.getAlbums());
		}
	}

	/**
	 * Also expects a loaded userDetail, because its uid is read without a check.
	 */
	public void askMatchMaker(){
		initMatchMakerCallback();
		requester.requestMatchmaker(userDetail.getUid(), matchMakerCallback);
	}

	private void initMatchMakerCallback(){
		if (matchMakerCallback == null){
			matchMakerCallback = new ResultCallback<MatchMakerResultP>(){

				@Override
				public void onResult(MatchMakerResultP obj) {
					if (checkResult(obj, true)){
						// Replies are handled by error code: no error or any unlisted code shows
						// the reason as a toast, the fee guide code opens the reply's URL, and the
						// bind-phone code opens phone binding.
						if (obj.getError() == BaseProtocol.Error.ErrorNone.getValue()){
							view.showToast(obj.getError_reason());
						} else if (obj.getError() == BaseProtocol.Error.ErrorFeeGuide.getValue()){
							getAppController().getFunctionRouter().openUrl(obj.getUrl());
						} else if(obj.getError() == BaseProtocol.Error.ErrorBindPhone.getValue()){
							getAppController().getFunctionRouter().openBindPhone();
						} else {
							view.showToast(obj.getError_reason());
						}
					}
				}
			};
		}
	}
}
