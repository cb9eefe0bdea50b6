/*
 * Runs payments and web pages through the router taken from the AppContext config. orderOnAScreen
 * signs up, opens the products page in WebActivity so the payment has a host screen, creates an
 * order with a raw HTTP POST and returns order_id from the JSON reply. vipState fetches the
 * products page as text, so the tests check membership and order status in the server's own
 * wording. Alipay results come from PayTask.setAnswerForTest, and Weixin results reach the
 * WxPayManager listener.
 */
package com.zennelio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.app.model.AppContext;
import com.app.pay.PayProcessor;
import com.app.user.api.BaseRouter;
import com.app.wxpay.WxPayManager;
import com.google.gson.JsonParser;
import com.zennelio.main.activity.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Payments and web pages through the app's router.
 */
public class PaymentWebTest extends AppTest {

	private static BaseRouter router() {
		return AppContext.getInstance().getAppConfig().router;
	}

	/** A logged-in user with an order for the month of VIP, on a screen of the app. */
	private String orderOnAScreen() {
		signUp(1);
		router().openWebUrl("/m/products");
		assertTrue(settle() instanceof WebActivity);
		String reply = http("POST", "/api/orders", null, "product_id=1&sid=" + dm.getCurrentUser().getSid());
		return JsonParser.parseString(reply).getAsJsonObject().get("order_id").getAsString();
	}

	private String vipState() {
		return http("GET", "/m/products?sid=" + dm.getCurrentUser().getSid(), null, null);
	}

	@Test
	public void alipayPaymentReachesTheSdkAndStaysUnpaid() {
		String order = orderOnAScreen();
		// pay returns true once the payment has started. The idle lets the SDK answer, the toast
		// show and the dialog close.
		assertTrue(router().pay("alipay_sdk", order));
		idleFor(1500);
		assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// The order stays unpaid on the server, and the user is not a member.
		assertTrue(vipState(), vipState().contains("还不是会员") && vipState().contains("订单" + order + "：未支付"));
	}

	@Test
	public void anOrderTheAlipayClientPaysReachesTheListenerButTheServerDecidesVip() {
		String order = orderOnAScreen();
		// A one-element array lets the anonymous callback count calls.
		final int[] paid = {0};
		PayProcessor.getInstance().setListener(new PayProcessor.PayCallback() {
			@Override
			public void onSuccess() {
				paid[0]++;
			}
		});
		// With this answer the client reports success and the listener fires once. Membership
		// still comes only from the server, which is why vipState shows no membership.
		PayTask.setAnswerForTest("9000");
		try {
			router().pay("alipay_sdk", order);
			idleFor(1500);
		} finally {
			// Restored in finally, so a failed assertion can't leave this answer in place for
			// later tests.
			PayTask.setAnswerForTest("6001");
		}
		assertEquals(1, paid[0]);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertTrue(vipState().contains("还不是会员"));
	}

	@Test
	public void weixinPaymentGoesToTheWeixinSdkAndItsListenerHearsUnpaid() {
		String order = orderOnAScreen();
		final int[] failures = {0};
		WxPayManager.getInstance().setListener(new WxPayManager.PayResultListener() {
			@Override
			public void onSuccess() {
				// A reported success fails the test at once.
				throw new AssertionError("paid");
			}

			@Override
			public void onFailure() {
				failures[0]++;
			}
		});
		assertTrue(router().pay("weixin", order));
		idleFor(1500);
		assertEquals(1, failures[0]);
		assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// The stand-in client is not installed, so WeChat is not offered as a pay type.
		assertFalse(AppContext.getInstance().getAppConfig().payTypes.contains("wxpay"));
		assertTrue(vipState().contains("还不是会员"));
		// An order the server refuses is a failure too.
		assertTrue(router().pay("weixin", "999999"));
		idleFor(500);
		// The refused order counts as the listener's second failure.
		assertEquals(2, failures[0]);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aRefusedPaymentShowsTheServersReason() {
		orderOnAScreen();
		assertTrue(router().pay("alipay_sdk", "999999"));
		idleFor(500);
		// The toast shows the server's reason for refusing the order.
		assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aRelativePageOpensOnTheApiServerWithItsProgressAndTitle() {
		signUp(1);
		// The relative page path is resolved against the API server's base url, as the assertion
		// below shows.
		router().openMobileFare();
		Activity web = settle();
		WebView view = (WebView) web.findViewById(R.id.cwebview_main);
		String url = shadowOf(view).getLastLoadedUrl();
		assertEquals(server.baseUrl() + "/m/advertisements/mobile_fare", url);
		assertTrue(http("GET", url.substring(server.baseUrl().length()), null, null).contains("充话费活动"));

		ProgressBar progress = (ProgressBar) web.findViewById(R.id.pgb_web_loading);
		// Progress under 100 shows the bar with that value. At 100 the bar is hidden.
		shadowOf(view).getWebChromeClient().onProgressChanged(view, 40);
		assertEquals(View.VISIBLE, progress.getVisibility());
		assertEquals(40, progress.getProgress());
		shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
		assertEquals(View.GONE, progress.getVisibility());
		// The page title becomes the text of the top bar.
		shadowOf(view).getWebChromeClient().onReceivedTitle(view, "充话费活动");
		assertEquals("充话费活动", ((TextView) web.findViewById(R.id.txt_top_center)).getText().toString());
	}

	@Test
	public void anAbsoluteUrlOpensAsGivenAndTheAgreementIsServed() {
		// An absolute url is loaded exactly as given.
		router().openWebUrl("https://example.com/a?b=1");
		Activity web = settle();
		assertEquals("https://example.com/a?b=1", shadowOf((WebView) web.findViewById(R.id.cwebview_main)).getLastLoadedUrl());

		router().showAgreement();
		web = settle();
		String url = shadowOf((WebView) web.findViewById(R.id.cwebview_main)).getLastLoadedUrl();
		// The agreement is loaded from AGREEMENT_PATH on the API server.
		assertEquals(server.baseUrl() + BaseRouter.AGREEMENT_PATH, url);
		assertTrue(http("GET", BaseRouter.AGREEMENT_PATH, null, null).contains("用户协议"));
	}
}
