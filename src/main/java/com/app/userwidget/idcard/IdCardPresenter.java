/*
 * Submits ID-card details. It first checks that name and number are non-empty, then checks the
 * number format, then sends the data through the data manager. On success it marks the cached
 * user's card as reviewing, refreshes the view and either advances the current process flow or
 * finishes. The cached user is read once in the constructor and shared with the widget through
 * getCurrentUser, so both see the same object.
 */
package com.app.userwidget.idcard;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.ProcessFlow;
import com.app.model.net.HttpProgress;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.IdcardInfoB;
import com.app.ui.BaseView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IdCardPresenter extends BasePresenter{
	private IdCardInfoView view;
	private DataManager dataManager;
	private UserDetailP currentUser;
	public IdCardPresenter(IdCardInfoView iview){
		this.view=iview;
		this.dataManager=ApiManager.getDataManager();
		currentUser=dataManager.getCurrentUser();
	}
	@Override public BaseView getView() {
		return view;
	}

	@Override public void start() {
	}

	public void finishFlow() {
		// Without an active process the view finishes; otherwise the flow moves to its next step.
		ProcessFlow process = getAppController().getCurrentProcess();
		if (process == null) {
			view.finish();
		} else {
			process.next();
		}
	}

	public void submitIdcard(IdcardInfoB info,HttpProgress progress) {
		if(areNameAndIdPresent(info.getName(),info.getIdcard())){
			if(isValidIdNumber(info.getIdcard())){
				view.showProgress();
				dataManager.authIdcard(info, new ResultCallback<GeneralResultP>() {
					@Override
					public void dataCallback(GeneralResultP obj) {
						view.hideProgress();
						if (checkCallbackData(obj, false)) {
							if (obj.getError() == BaseProtocol.Error.ErrorNone
									.getValue()) {
								// On success the local status is set to 0 (reviewing) and the view
								// refreshed before the flow moves on.
								view.showToast(obj.getError_reason());
								// Card info is created if missing so that the status can be set on
								// it.
								if(currentUser.getIdcard_info()==null){
									currentUser.setIdcard_info(new IdcardInfoB());
								}
								currentUser.getIdcard_info().setIdcard_auth(0);
								view.showUserDetail(currentUser);
								finishFlow();
								
							}
							else {
								view.showToast(obj.getError_reason());
							}
						}
					}
				},progress);
			}else{
				view.showIdNumberError();
			}
		}
	}


	public UserDetailP getCurrentUser(){
		return currentUser;
	}

	/**
	 * The name is checked first, so at most one error is shown per call. A null name or number
	 * would throw here.
	 */
	private boolean areNameAndIdPresent(String userName,String idNumber){
		boolean result=false;
		if(userName.equals("")){
			view.showNameError();
		}else if(idNumber.equals("")){
			view.showIdNumberError();
		}else{
			result=true;
		}
		return result;
	}

	/**
	 * find succeeds when any part of the input matches, for example 18 digits, 17 digits followed
	 * by X, or any run of 15 digits. A 20-digit string also passes.
	 */
	public boolean isValidIdNumber(String idNum) {
		String regExp = "([0-9]{17}([0-9]|X))|([0-9]{15})";
		Pattern p = Pattern.compile(regExp);
		Matcher m = p.matcher(idNum);
		return m.find();
	}

    public String getSid() {
        return currentUser.getSid();
    }


}
