/*
 * Submits car authentication data through the shared data manager and keeps the cached current
 * user in step. The user detail is read once in the constructor and handed out by getUserDetail,
 * so the widget and this presenter share one object. On a successful submit its car status is set
 * to 0 and the view redraws from it.
 */
package com.app.userwidget.authcar;

import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.activity.base.BasePresenter;
import com.app.model.net.HttpProgress;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.CarInfoB;
import com.app.ui.BaseView;

public class AuthCarPresenter extends BasePresenter {

	private AuthCarDetailView view;
	private DataManager model;
	private UserDetailP userDetail;

	
	public AuthCarPresenter(AuthCarDetailView iview) {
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
	
	
	public void submitCarInfo(CarInfoB info, HttpProgress progress){
		view.showProgress();
		model.authCar(info, new ResultCallback<GeneralResultP>() {
			
			@Override
			public void onResult(GeneralResultP obj) {
				view.hideProgress();
				// Progress is already hidden above, so this early return on a rejected result
				// leaves no spinner showing.
				if(!checkResult(obj, false)){
					return;
				}
				
				if(obj.getError() == BaseProtocol.Error.ErrorNone.getValue()){
					view.showToast(obj.getError_reason());
					
					// Mark the local copy as under review
					if(userDetail.getCar_info() == null){
						userDetail.setCar_info(new CarInfoB());
					}
					userDetail.getCar_info().setCar_auth(0);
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
