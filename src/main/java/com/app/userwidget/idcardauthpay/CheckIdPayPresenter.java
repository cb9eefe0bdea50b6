/*
 * Drives the ID-verification payment screen. It loads the offered payment types and prices for the
 * result view, then on a pay request gets an order and hands it to the matching payment singleton.
 * Success from either singleton ends in finishFlow, which clears both listeners and then closes
 * the view or advances the current ProcessFlow. Loading is shown before each request and hidden
 * first in each callback.
 */
package com.app.userwidget.idcardauthpay;

import com.app.activity.base.BasePresenter;
import com.app.pay.PayProcessor;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.Navigator;
import com.app.controller.ResultCallback;
import com.app.controller.SessionManager;
import com.app.model.ProcessFlow;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.PaymentsP;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseActivity;
import com.app.ui.BaseView;
import com.app.wxpay.WxPayManager;

public class CheckIdPayPresenter extends BasePresenter {

	private CheckIdPayResultView view;
	private Navigator navigator;
	private SessionManager sessionManager;
	private DataManager dataManager;
	private UserDetailP userDetail;
	
	/**
	 * Caches the managers and the current user once, so later calls use the instances current at
	 * construction.
	 */
	public CheckIdPayPresenter(CheckIdPayResultView iview) {
		this.view = iview;
		navigator = ApiManager.getSessionManager().getNavigator();
		sessionManager = ApiManager.getSessionManager();
		this.dataManager = ApiManager.getDataManager();
		userDetail = dataManager.getCurrentUser();
	}

	@Override
	public BaseView getView() {
		return view;
	}

	@Override
	public void start() {

	}
	
	public void loadPaymentTypes() {
		view.showLoading();
		// An error code other than ErrorNone shows the server's reason as a toast. A null result
		// only hides loading.
		dataManager.getAuthPayInfo("alipay_sdk,weixin,weixin_h5,alipay_acquire",
				new ResultCallback<GeneralResultP>() {

					@Override
					public void onResult(final GeneralResultP obj) {
						view.hideLoading();
						if (null != obj) {
							if (obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
								view.showResult(obj);
							}else
							{
								view.showToast(obj.getError_reason());
							}
						}
					}
				});
	}
	

	public void pay(final String cnl,final float amount){
		view.showLoading();
		dataManager.payIdCardAuth(cnl,amount,
				new ResultCallback<PaymentsP>() {
					@Override
					public void onResult(final PaymentsP obj) {
						view.hideLoading();
						if (checkResult(obj, false)) {
							if (obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
								// Only "alipay_sdk" and "weixin" start a payment; any other type,
								// such as "weixin_h5", stops here. Each listener is set before
								// sendPaymentsRequest so success can reach finishFlow.
								if ("alipay_sdk".equals(obj.getPayment_type())) {
									PayProcessor.getInstance().setListener(
											new PayProcessor.PayCallback() {
												@Override
												public void onSuccess() {
													finishFlow();
												}
											});
									PayProcessor.getInstance().sendPaymentsRequest((BaseActivity)sessionManager.getCurrentActivity(), obj);
								} else if ("weixin".equals(obj.getPayment_type())) {
									WxPayManager.getInstance().setListener(
											new WxPayManager.PayResultListener() {
												@Override
												public void onSuccess() {
													finishFlow();
												}
												@Override
												public void onFailure() {
												}
											});
									WxPayManager.getInstance().sendPaymentsRequest((BaseActivity)sessionManager.getCurrentActivity(), obj);
								}
							}else
							{
								view.showToast(obj.getError_reason());
							}
						}
					}
				});
	}

	
	/**
	 * Clearing the singletons' listeners stops them calling back into this presenter; the casts
	 * give null the listener type.
	 */
	public void releaseListeners() {
		PayProcessor.getInstance().setListener((PayProcessor.PayCallback) null);
		WxPayManager.getInstance().setListener((WxPayManager.PayResultListener) null);
	}
	
	public void finishFlow() {
		releaseListeners();
		ProcessFlow process = getController().getCurrentProcess();
		if (process == null) {
			view.finish();
		} else {
			process.next();
		}
	}

}
