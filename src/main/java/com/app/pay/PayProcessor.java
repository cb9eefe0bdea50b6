package com.app.pay;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.app.controller.ApiManager;
import com.app.controller.ResultCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.PaymentsP;
import com.app.ui.BaseActivity;
import com.zennelio.main.R;

/**
 * Alipay payments: the server makes the signed order, the Alipay client pays it, and a paid
 * result (status 9000) is reported to the listener.
 */
public class PayProcessor {

	private static PayProcessor instance = null;

	/**
	 * One listener at a time; setListener replaces it, and null turns success reporting off.
	 */
	private PayCallback listener = null;
	/**
	 * Bound to the main looper, so posted results run on the UI thread whichever thread paid.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static synchronized PayProcessor getInstance() {
		if (instance == null) {
			instance = new PayProcessor();
		}
		return instance;
	}

	public void setListener(PayCallback listener) {
		this.listener = listener;
	}

	/**
	 * Asks the server for the order's payment, then pays it; false when nothing was started.
	 */
	public boolean pay(final BaseActivity activity, String payType, String orderId) {
		// Without an activity there is nothing to show progress or toasts on, so nothing starts.
		if (activity == null) {
			return false;
		}
		activity.showProgress(activity.getString(R.string.alipay_process), true);
		ApiManager.getDataManager().getPayments(orderId, payType, new ResultCallback<PaymentsP>() {
			@Override
			public void onResult(PaymentsP obj) {
				activity.hideProgress();
				// Only an ErrorNone reply goes on to the Alipay client; an error reply shows its
				// reason.
				if (obj != null && obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
					sendPaymentsRequest(activity, obj);
				} else if (obj != null) {
					activity.showToast(obj.getError_reason());
				} else {
					// A null reply, such as from a failed request, shows only the generic failure.
					Toast.makeText(activity, R.string.alipay_fail, Toast.LENGTH_LONG).show();
				}
			}
		});
		// True means the request was sent, not that the payment went through; the result arrives
		// later.
		return true;
	}

	/**
	 * The Alipay client blocks while it pays, so it runs off the main thread; the result comes
	 * back on it.
	 */
	public void sendPaymentsRequest(final BaseActivity activity, final PaymentsP payment) {
		new Thread() {
			@Override
			public void run() {
				// The order string comes from the server; true asks the client to show its own
				// loading screen.
				final String result = new PayTask(activity).pay(payment.getOrder_info(), true);
				// Posted back because the toasts and the listener touch the UI.
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						onPayResult(activity, result);
					}
				});
			}
		}.start();
	}

	private void onPayResult(BaseActivity activity, String result) {
		// Only 9000 counts as paid; any other status, or an answer without one, shows failure.
		if ("9000".equals(resultStatus(result))) {
			Toast.makeText(activity, R.string.alipay_success, Toast.LENGTH_LONG).show();
			// Recorded in the session before the listener runs.
			ApiManager.getSessionManager().put("sdk_result", "success");
			if (listener != null) {
				listener.onSuccess();
			}
		} else {
			Toast.makeText(activity, R.string.alipay_fail, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * The value of resultStatus={...} in the client's answer.
	 */
	private static String resultStatus(String result) {
		String key = "resultStatus={";
		// A null result is treated like a missing key.
		int start = result == null ? -1 : result.indexOf(key);
		if (start < 0) {
			return null;
		}
		// For "resultStatus={9000};memo={}" this yields "9000"; with no closing brace it yields
		// null.
		start += key.length();
		int end = result.indexOf('}', start);
		return end < 0 ? null : result.substring(start, end);
	}

	public interface PayCallback {
		void onSuccess();
	}
}
