/*
 * Loads the signed-in user's detail through the data manager and hands it to a UserInfoView, and
 * uploads a new avatar and reports the review outcome. Each network call answers through a
 * ResultCallback: the result first passes checkResult, then the protocol error code decides
 * between showing data and showing an error message. The last loaded detail is kept in userDetail,
 * and the avatar-status checks read it, so they depend on a successful loadUserInfo.
 */
package com.app.userwidget;

import android.content.res.Resources;
import android.text.TextUtils;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.Navigator;
import com.app.controller.ResultCallback;
import com.app.model.net.HttpProgress;
import com.app.model.protocol.AvatarUploadResultP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseView;

public class UserMainPresenter extends BasePresenter {
	private DataManager dataManager = null;
	private UserInfoView view = null;

	private UserDetailP userDetail;

	public UserMainPresenter(UserInfoView iview, Resources res) {
		this.view = iview;
		dataManager = ApiManager.getDataManager();
	}

	/**
	 * The loading indicator is hidden as soon as any result arrives, before the checks, so it also
	 * clears when the result is rejected or carries an error.
	 */
	public void loadUserInfo() {
		view.showLoading();
		dataManager.getUserDetail("",
				new ResultCallback<UserDetailP>() {

					@Override
					public void onResult(UserDetailP result) {
						view.hideLoading();
						if (!checkResult(result, false))
							return;
						if (result.getError() < 0) {
							view.showErrorMessage(result.getError_reason());
							return;
						}
						// The stored detail feeds hasAvatar and the isAvatar checks that the
						// widget calls while drawing the avatar.
						userDetail = result;
						// After a removal the index steps back, so the element that slides into
						// slot i is checked too.
						for (int i = 0; i < userDetail.getVisitors().size(); i++) {
							if (userDetail.getVisitors().get(i).getUid().equals(
									userDetail.getUid())) {
								userDetail.getVisitors().remove(i--);
							}
						}
						// The view and the saved current user get the detail after the visitors
						// matching the user's own uid have been dropped.
						view.showUserInfo(result);
						dataManager.saveCurrentUser(result);
					}

				});
	}

	@Override
	public BaseView getView() {
		return view;
	}

	@Override
	public Navigator getNavigator() {
		return getAppController().getNavigator();
	}

	@Override
	public void onStart() {

	}

	/**
	 * 上传头像
	 */
	public void uploadAvatar(String url, HttpProgress progress) {
		dataManager.uploadAvatar(url, new ResultCallback<AvatarUploadResultP>() {

			@Override
			public void onResult(AvatarUploadResultP result) {
				if (!checkResult(result, false))
					return;
				
				if (result.getError()==BaseProtocol.Error.ErrorNone.getValue()) {
					if (result.getAvatar_auth() == UserDetailP.AVATAR_AUTH.AvatarWait.getValue()) {
						view.showAvatarWait(result.getError_reason());
						if (!TextUtils.isEmpty(result.getSmall())) {
							dataManager.getCurrentUser().setAvatar(result.getSmall());
							dataManager.getCurrentUser().setBig_avatar(result.getBig());
							// 设置为等待认证的头像状态
							dataManager.getCurrentUser().setAvatar_auth(UserDetailP.AVATAR_AUTH.AvatarWait.getValue());
							dataManager.getCurrentUser().setHasAvatar(true);
							view.showUserInfo(dataManager.getCurrentUser());
						}
					} else if (result.getAvatar_auth() == UserDetailP.AVATAR_AUTH.AvatarFail.getValue()){
						view.showAvatarFail(result.getError_reason());
					} 
				} else {
					view.showErrorMessage(result.getError_reason());
				}
			}

		}, progress);
	}

	/**
	 * Reads the detail stored by loadUserInfo, so a load must have succeeded first.
	 */
	public boolean hasAvatar() {
		return userDetail.isHasAvatar();
	}

	/**
	 * 头像状态是否为成功
	 */
	public boolean isAvatarSuccess() {
		// Returns false while no detail has been loaded yet, as do the waiting and failed checks
		// below.
		boolean result = false;
		if (userDetail != null && userDetail.getAvatar_auth() == UserDetailP.AVATAR_AUTH.AvatarSuccess.getValue()) {
			result = true;
		}
		return result;
	}

	/**
	 * 头像状态是否为等待
	 */
	public boolean isAvatarWaiting() {
		boolean result = false;
		if (userDetail != null && userDetail.getAvatar_auth() == UserDetailP.AVATAR_AUTH.AvatarWait.getValue()) {
			result = true;
		}
		return result;
	}

	/**
	 * 头像状态是否为失败
	 */
	public boolean isAvatarFailed() {
		boolean result = false;
		if (userDetail != null && userDetail.getAvatar_auth() == UserDetailP.AVATAR_AUTH.AvatarFail.getValue()) {
			result = true;
		}
		return result;
	}

}
