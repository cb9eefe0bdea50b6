package com.app.register;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.ProcessFlow;
import com.app.model.bean.RegisterB;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseView;

/**
 * Sends the registration form (preRegister). The new account is kept as the logged-in user and
 * the host's start process runs next.
 */
public class RegisterPresenter extends BasePresenter {

	private RegisterContractView view;
	private DataManager dataManager;

	public RegisterPresenter(RegisterContractView view) {
		this.view = view;
		dataManager = ApiManager.getDataManager();
	}

	@Override
	public BaseView getView() {
		return view;
	}

	/**
	 * registerMan and registerWoman send the same request with the form given.
	 */
	public void registerMan(RegisterB info) {
		register(info);
	}

	public void registerWoman(RegisterB info) {
		register(info);
	}

	private void register(RegisterB info) {
		dataManager.preRegister(info, new ResultCallback<UserDetailP>() {
			@Override
			public void onResult(UserDetailP user) {
				// Progress is hidden before any check, so it never stays up on a failed reply.
				view.hideProgress();
				if (!checkResult(user, false)) {
					return;
				}
				if (user.getError() != BaseProtocol.Error.ErrorNone.getValue()) {
					view.showToast(user.getError_reason());
					return;
				}
				// The reply carries the new uid and session; it is stored like a login.
				dataManager.onLoginSuccess(user, null);
				// The reply's message tells the new account and its password.
				view.showRegisterMessage(user.getError_reason());
				// Stored in the session first, then started, so it is in the session by the time
				// it runs.
				ProcessFlow process = view.getStartProcess();
				ApiManager.getSessionManager().setProcess(process);
				process.start();
			}
		});
	}
}
