/*
 * Stand-in for the app's HTTP API server: orders and payments, which always stay unpaid (only a
 * test's own ApiServer.markPaid call pays one), and the small web pages the app opens (agreement,
 * products, orders, mobile fare). See ApiServer.
 */
package stubserver;

import static stubserver.ApiServer.fail;
import static stubserver.ApiServer.me;
import static stubserver.ApiServer.need;
import static stubserver.ApiServer.now;
import static stubserver.ApiServer.ok;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

final class Payments {

	static final List<String> PAYMENT_TYPES = Arrays.asList("alipay_sdk", "weixin");
	/** Product catalogue: id, name, price (yuan), kind, coins added when paid. */
	static final String[][] PRODUCTS = {{"1", "VIP会员一个月", "30", "vip", "0"}, {"2", "100金币", "10", "money", "100"}};
	static final String AUTH_PRODUCT = "idcard_auth";
	static final int AUTH_PRICE = 30;
	static final float AUTH_DISCOUNT = 10f;

	private Payments() {
	}

	static void register(ApiServer s) {
		s.on("GET /api/payments/get_auth_pay_info", r -> {
			ApiServer.User me = me(r);
			List<String> types = new ArrayList<>();
			String sdks = r.str("sdks");
			for (String t : PAYMENT_TYPES) {
				if (sdks == null || Arrays.asList(sdks.split(",")).contains(t)) {
					types.add(t);
				}
			}
			long num = s.orders.stream().filter(o -> o.product.equals(AUTH_PRODUCT)).count();
			Map<String, Object> m = ok();
			m.put("payment_types", types);
			m.put("purchase_amount", AUTH_PRICE);
			m.put("discount_amount", AUTH_DISCOUNT);
			m.put("num", num);
			m.put("sex", me.sex);
			return m;
		});
		s.on("POST /api/payments/auth_pay", r -> {
			ApiServer.User me = me(r);
			String type = paymentType(r);
			float amount;
			try {
				amount = Float.parseFloat(need(r, "amount", "缺少金额"));
			} catch (NumberFormatException e) {
				throw fail("金额不正确");
			}
			if (amount != AUTH_DISCOUNT) {
				throw fail("金额不正确");
			}
			ApiServer.Order o = order(s, me, AUTH_PRODUCT, amount);
			o.paymentType = type;
			return payment(o);
		});
		s.on("POST /api/payments", r -> {
			ApiServer.User me = me(r);
			String type = paymentType(r);
			ApiServer.Order o = find(s, need(r, "order_id", "缺少订单号"));
			if (o == null || !o.uid.equals(me.uid)) {
				throw fail("订单不存在");
			}
			if (!o.state.equals("unpaid")) {
				throw fail("订单已支付");
			}
			o.paymentType = type;
			return payment(o);
		});
		s.on("POST /api/orders", r -> {
			ApiServer.User me = me(r);
			String[] p = product(need(r, "product_id", "请选择商品"));
			ApiServer.Order o = order(s, me, p[0], Float.parseFloat(p[2]));
			Map<String, Object> m = ok();
			m.put("order_id", o.id);
			m.put("product_id", p[0]);
			m.put("name", p[1]);
			m.put("amount", o.amount);
			m.put("state", o.state);
			m.put("order_from", r.str("order_from"));
			m.put("url", "/m/pay?order_id=" + o.id);
			return m;
		});
		s.on("GET /m/products", r -> {
			StringBuilder b = new StringBuilder();
			if (r.user != null) {
				b.append("<p>").append(esc(r.user.fields.get("nickname"))).append("，余额").append(r.user.money)
						.append("金币，").append(r.user.vip ? "已是会员" : "还不是会员").append("</p>");
			}
			b.append("<ul>");
			for (String[] p : PRODUCTS) {
				if (r.str("fee_type") == null || r.str("fee_type").equals(p[3])) {
					b.append("<li>").append(p[1]).append(" ").append(p[2]).append("元");
					if (r.user != null) {
						b.append(" <a href=\"/m/buy?product_id=").append(p[0]).append("&sid=").append(r.sid)
								.append("\">购买</a>");
					}
					b.append("</li>");
				}
			}
			b.append("</ul>");
			for (ApiServer.Order o : s.orders) {
				if (r.user != null && o.uid.equals(r.user.uid)) {
					b.append("<p>订单").append(o.id).append("：").append(state(o)).append("</p>");
				}
			}
			return page("会员与充值", b.toString());
		});
		s.on("GET /m/buy", r -> {
			if (r.user == null) {
				return page("购买", "<p>请先登录</p>");
			}
			String[] p = product(need(r, "product_id", "请选择商品"));
			return orderPage(order(s, r.user, p[0], Float.parseFloat(p[2])));
		});
		s.on("GET /m/pay", r -> {
			ApiServer.Order o = find(s, r.str("order_id"));
			return o == null ? page("订单", "<p>订单不存在</p>") : orderPage(o);
		});
		s.on("GET /m/agreement", r -> page("用户协议", "<p>请真实填写资料，文明交友，不发布违法或骚扰内容。</p>"));
		s.on("GET /m/advertisements/mobile_fare", r -> {
			String body = r.user == null ? "<p>登录后参加</p>" : r.user.mobileAuth
					? "<p>话费将充入手机" + esc(r.user.fields.get("mobile")) + "</p>" : "<p>请先绑定手机后参加</p>";
			return page("充话费活动", body);
		});
	}

	static String paymentType(ApiServer.Req r) {
		String type = need(r, "payment_type", "请选择支付方式");
		if (!PAYMENT_TYPES.contains(type)) {
			throw fail("不支持该支付方式");
		}
		return type;
	}

	static String[] product(String id) {
		for (String[] p : PRODUCTS) {
			if (p[0].equals(id)) {
				return p;
			}
		}
		throw fail("商品不存在");
	}

	static ApiServer.Order order(ApiServer s, ApiServer.User u, String product, float amount) {
		ApiServer.Order o = new ApiServer.Order();
		o.id = s.nextId();
		o.uid = u.uid;
		o.product = product;
		o.amount = amount;
		o.at = now();
		s.orders.add(o);
		return o;
	}

	static ApiServer.Order find(ApiServer s, String id) {
		for (ApiServer.Order o : s.orders) {
			if (o.id.equals(id)) {
				return o;
			}
		}
		return null;
	}

	/** What the payment SDK would be handed for an order; the order itself stays unpaid. */
	static Map<String, Object> payment(ApiServer.Order o) {
		Map<String, Object> m = ok();
		m.put("order_id", o.id);
		m.put("payment_type", o.paymentType);
		m.put("amount", o.amount);
		m.put("state", o.state);
		// The WeChat fields carry fixed app and partner ids and a sign that is a plain SHA-1 of
		// the joined fields with no merchant key, whereas WeChat Pay signs these fields with MD5
		// or HMAC-SHA256 over the sorted fields plus the merchant key, so they cannot start a real
		// WeChat payment.
		if (o.paymentType.equals("weixin")) {
			String nonce = Long.toHexString(Accounts.RANDOM.nextLong());
			long time = now();
			m.put("appid", "standin");
			m.put("partnerid", "standin");
			m.put("prepayid", "wx" + o.id);
			m.put("noncestr", nonce);
			m.put("timestamp", time);
			m.put("package_value", "Sign=WXPay");
			m.put("sign", sha1("appid=standin&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=standin&prepayid=wx"
					+ o.id + "&timestamp=" + time));
		} else {
			// The order string has no sign or sign_type fields, which a real Alipay SDK order
			// string must carry, so it cannot start a real Alipay payment.
			m.put("order_info", "out_trade_no=" + o.id + "&total_fee=" + o.amount + "&subject=" + o.product);
		}
		return m;
	}

	static boolean markPaid(ApiServer s, String orderId) {
		ApiServer.Order o = find(s, orderId);
		if (o == null || !o.state.equals("unpaid")) {
			return false;
		}
		o.state = "paid";
		ApiServer.User u = s.users.get(o.uid);
		for (String[] p : PRODUCTS) {
			if (p[0].equals(o.product)) {
				u.vip |= p[3].equals("vip");
				u.money += Integer.parseInt(p[4]);
			}
		}
		return true;
	}

	static String state(ApiServer.Order o) {
		return o.state.equals("paid") ? "已支付" : "未支付";
	}

	static String orderPage(ApiServer.Order o) {
		return page("订单" + o.id, "<p>金额：" + o.amount + "元</p><p>状态：" + state(o) + "</p>");
	}

	static String page(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
				+ title + "</h3>" + body + "</body></html>";
	}

	static String esc(String v) {
		return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	static String sha1(String v) {
		try {
			return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(v.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
