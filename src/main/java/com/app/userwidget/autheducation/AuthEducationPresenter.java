/*
 * Submits education authentication data through the shared data manager and keeps the cached
 * current user consistent with the outcome. The user detail is read once when constructed and
 * exposed by getUserDetail, so the widget and presenter hold the same object. A successful result
 * sets its education status to 0 and has the view redraw from it.
 */
package com.app.userwidget.autheducation;

import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.activity.base.BasePresenter;
import com.app.model.net.HttpProgress;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.EducationInfoB;
import com.app.ui.BaseView;

public class AuthEducationPresenter extends BasePresenter {

	private AuthEducationDetailView view;
	private DataManager model;
	private UserDetailP userDetail;
	
	public AuthEducationPresenter(AuthEducationDetailView iview) {
		this.view = iview;
		model = ApiManager.getDataManager();
		userDetail = model.getCurrentUser();
	}

	@Override
	public void onStart() {
	}
	
	@Override
	public BaseView getView() {
		return view;
	}
	public void submitEducationInfo(EducationInfoB info, HttpProgress progress){
		view.showProgress();
		model.authEducation(info, new ResultCallback<GeneralResultP>() {
			
			@Override
			public void onResult(GeneralResultP obj) {
				view.hideProgress();
				// Progress was hidden just above, so returning on a rejected result still clears
				// the spinner.
				if(!checkResult(obj, false)){
					return;
				}
				
				if(obj.getError() == BaseProtocol.Error.ErrorNone.getValue()){
					view.showToast(obj.getError_reason());
					
					// Mark the local copy as under review
					if(userDetail.getEducation_info() == null){
						userDetail.setEducation_info(new EducationInfoB());
					}
					userDetail.getEducation_info().setEducation_auth(0);
					view.showUserDetail(userDetail);
					
				}else{
					view.showToast(obj.getError_reason());
				}
				
			}
		}, progress);
	}
	
	public UserDetailP getUserDetail(){
		return userDetail;
	}
}
