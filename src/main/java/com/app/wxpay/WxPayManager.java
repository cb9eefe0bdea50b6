/*
 * Runs a WeChat Pay payment and reports the outcome with toasts and an optional PayResultListener.
 * startPay fetches the payment parameters from the server through DataManager, while
 * sendPaymentsRequest takes them from a PaymentsP it is given. Both copy the values into a request
 * object, set up the SDK API with the response's app id through initWXApi, and send the request.
 * The override of a that takes a response object logs onResp, hides the progress dialog and turns
 * the result into a toast and a listener call. getInstance lazily creates a shared instance, and
 * that instance keeps the paying activity, session manager and listener between calls.
 */
package com.app.wxpay;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.app.controller.ApiManager;
import com.app.controller.ResultCallback;
import com.app.controller.SessionManager;
import com.app.model.AppConfig;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.PaymentWX;
import com.app.model.protocol.PaymentsP;
import com.app.ui.BaseActivity;
import com.app.util.AppLog;
import com.d.a.b.g.b_2;
import com.zennelio.main.R;
import com.umeng.analytics.MobclickAgent;

public class WxPayManager implements b_2 {
    private com.d.a.b.g.a_2 wxApi;
    /**
     * Created on the first getInstance call and reused; the activity and listener fields therefore
     * carry over from one payment to the next.
     */
    private static WxPayManager instance = null;
    private SessionManager sessionManager = null;
    /**
     * Last paying screen; the progress dialog and toasts use it.
     */
    private BaseActivity activity = null;
    /**
     * Optional; each use checks it for null.
     */
    private PayResultListener listener = null;


    public static WxPayManager getInstance() {
        if (instance == null) {
            instance = new WxPayManager();
        }
        return instance;
    }

    /**
     * Returns true whatever the outcome; the result is reported later through toasts and the
     * listener. The progress dialog shown here is hidden by showToast or by the response handler.
     */
    public boolean startPay(BaseActivity activity, String payType,
            String url) {
        this.activity = activity;
        AppLog.log("WXpayManager", "start");
        showLoading();
        ApiManager.getDataManager().getWxPayment(url, payType,
                new ResultCallback<PaymentWX>() {

                    @Override
                    public void onResult(PaymentWX obj) {
                        // A null response shows the failure toast, which also hides the progress
                        // dialog.
                        if (obj == null)
                            showToast(R.string.wxpay_fail);
                        else {
                            // The SDK is called only when the server reports no error; any other
                            // error code is reported as a failure.
                            if (obj.getError() == BaseProtocol.Error.ErrorNone
                                    .getValue()) {

                                com.d.a.b.f.a_2 req = new com.d.a.b.f.a_2();
                                req.c = obj.getAppid();
                                req.f = obj.getNoncestr();
                                req.h = obj.getPackage_value();
                                req.i = obj.getSign();
                                req.d = obj.getPartnerid();
                                req.e = obj.getPrepayid();
                                // The timestamp is copied as PaymentWX returns it, while
                                // sendPaymentsRequest converts its own to a String.
                                req.g = obj.getTimestamp();

                                // The SDK API is rebuilt for each payment with this response's app
                                // id, using the session's current activity rather than the
                                // activity passed to startPay.
                                initWXApi(ApiManager.getSessionManager()
                                        .getActivity(), obj.getAppid());

                                req.b();
                                boolean isSuccess = wxApi
                                        .a(req);
                                // The analytics event is logged whether or not the send succeeds;
                                // only success is written to the app log.
                                MobclickAgent.onEvent(activity, "wx_02");
                                if (isSuccess)
                                    AppLog.log("mx", "send");
                            } else {
                                showToast(R.string.wxpay_fail);
                                if (listener != null) {
                                    listener.onFailure();
                                }
                            }
                        }
                    }

                });

        return true;
    }

    public void sendPaymentsRequest(Activity activity, PaymentsP obj) {
        // Kept, as startPay does, so the reply's toasts attach to the paying screen.
        this.activity = (BaseActivity) activity;
        com.d.a.b.f.a_2 req = new com.d.a.b.f.a_2();
        req.c = obj.getAppid();
        req.f = obj.getNoncestr();
        req.h = obj.getPackage_value();
        req.i = obj.getSign();
        req.d = obj.getPartnerid();
        req.e = obj.getPrepayid();
        // Concatenating with an empty string turns the timestamp value into its String form.
        req.g = "" + obj.getTimestamp();

        initWXApi(ApiManager.getSessionManager().getActivity(), obj.getAppid());

        req.b();
        wxApi.a(req);
        MobclickAgent.onEvent(activity, "wx_02");
    }

    /**
     * Besides creating the API, this adds "wxpay" to the session's AppConfig.payTypes when the
     * check below passes.
     */
    public void initWXApi(Activity activity, String appId) {
        // Filled on the first call; the response handler also uses it to store the sdk_result
        // marker.
        if (sessionManager == null) {
            sessionManager = ApiManager.getSessionManager();
        }

        wxApi = com.d.a.b.g.c_2.a(activity, null);
        wxApi.a(appId);
        wxApi.a(ApiManager.getSessionManager().getActivity().getIntent(), this);

        // WeChat is installed and its API level supports payment
        if (wxApi.a() && wxApi.b() >= 0x22000001) {
            // TextUtils.isEmpty covers both null and "", so either becomes just "wxpay".
            if (TextUtils.isEmpty(sessionManager.getAppConfig().payTypes)) {
                sessionManager.getAppConfig().payTypes = "wxpay";
            } else {
                // Appended only when no entry of the comma-separated list is "wxpay".
                if (("," + sessionManager.getAppConfig().payTypes + ",").indexOf(",wxpay,") == -1) {
                    AppConfig appConfig = sessionManager.getAppConfig();
                    String payString = appConfig.payTypes;
                    appConfig.payTypes = new StringBuilder(String
                            .valueOf(payString)).append(",wxpay").toString();
                }
            }
        }

    }


    /**
     * Empty override; this callback is ignored.
     */
    @Override
    public void a(com.d.a.b.d.a_2 req) {

    }

    @Override
    public void a(com.d.a.b.d.b_2 resp) {
        AppLog.log("wxpay", "onResp");
        hideLoading();
        // 5: response to a payment request
        if (resp.a() == 5) {
            // Only a zero code counts as success, and only then is sdk_result set to success in
            // the session; any other code, or any other response kind, shows the failure toast and
            // calls onFailure.
            if (resp.a == 0) {
                showToast(R.string.wxpay_success);
                sessionManager.put("sdk_result", "success");
                if (listener != null) {
                    listener.onSuccess();
                }
            } else {
                showToast(R.string.wxpay_fail);
                if (listener != null) {
                    listener.onFailure();
                }
            }
        } else {
            showToast(R.string.wxpay_fail);
            if (listener != null) {
                listener.onFailure();
            }
        }
    }


    private void showLoading() {
        if (activity != null) {
            activity.showProgress(activity.getString(R.string.wxpay_process), true);
        }
    }

    private void hideLoading() {
        if (activity != null) {
            activity.hideProgress();
        }
    }

    /**
     * Hides the progress dialog first, so every toast path also ends the loading state.
     */
    private void showToast(int resId) {
        hideLoading();
        Toast.makeText(activity, resId, Toast.LENGTH_LONG).show();
    }

    /**
     * Replaces any earlier listener; the shared instance keeps it for later payments.
     */
    public void setListener(PayResultListener listener) {
        this.listener = listener;
    }

    public static interface PayResultListener {
        public void onSuccess();

        public void onFailure();
    }

}
