/*
 * Stand-in for the app's HTTP API server: user lists and search, follows, blocks, reports,
 * visits and the match-maker request. See ApiServer.
 */
package stubserver;

import static stubserver.ApiServer.fail;
import static stubserver.ApiServer.me;
import static stubserver.ApiServer.need;
import static stubserver.ApiServer.now;
import static stubserver.ApiServer.ok;
import static stubserver.ApiServer.page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Social {

	static final List<String> EDUCATION = Arrays.asList("初中", "高中", "中专", "大专", "本科", "硕士", "博士");
	static final String[] EQUAL_FILTERS = {"car", "house", "marriage", "dating_goal", "drink", "smoke", "annual_income"};

	private Social() {
	}

	static void register(ApiServer s) {
		s.on("GET /api/users/", r -> users(s, r, u -> r.str("province") == null
				|| r.str("province").equals(u.fields.get("province"))));
		s.on("GET /api/users/search", r -> users(s, r, u -> matches(u, r)));
		s.on("GET /api/users/online", r -> users(s, r, Accounts::online));
		s.on("GET /api/users/pk", r -> {
			ApiServer.User me = me(r);
			List<ApiServer.User> list = candidates(s, me, u -> !Messages.greetedToday(s, me.uid, u.uid));
			r.params.put("page", "1");
			r.params.put("per_page", "9");
			return page(r, simpleList(s, list.subList(0, Math.min(9, list.size())), me), 9);
		});
		s.on("GET /api/users/short", r -> {
			me(r);
			List<Map<String, Object>> list = new ArrayList<>();
			for (String uid : need(r, "uids", "缺少用户").split(",")) {
				ApiServer.User u = s.users.get(uid.trim());
				if (u != null) {
					list.add(Accounts.shortInfo(u));
				}
			}
			Map<String, Object> m = ok();
			m.put("list", list);
			return m;
		});
		s.on("POST /api/followers", r -> {
			ApiServer.User me = me(r);
			ApiServer.User u = other(s, r, me);
			if (s.blocked(u.uid, me.uid)) {
				throw fail("对方已将你拉黑");
			}
			if (!s.follows.add(me.uid + ">" + u.uid)) {
				throw fail("已经关注过了");
			}
			s.followAt.put(me.uid + ">" + u.uid, now());
			s.event("follow", me.uid, u.uid, me.fields.get("nickname") + "关注了你");
			return ok("关注成功");
		});
		s.on("DELETE /api/followers/*", r -> {
			ApiServer.User me = me(r);
			if (!s.follows.remove(me.uid + ">" + r.tail)) {
				throw fail("还没有关注对方");
			}
			return ok("已取消关注");
		});
		s.on("GET /api/followers", r -> {
			ApiServer.User me = me(r);
			List<Map<String, Object>> list = new ArrayList<>();
			for (String uid : followingOf(s, me.uid)) {
				list.add(Accounts.follower(s, s.users.get(uid), s.followAt.get(me.uid + ">" + uid)));
			}
			Map<String, Object> m = page(r, list, 100);
			m.put("can_view_follow_me", me.vip);
			return m;
		});
		s.on("GET /api/followers/list", r -> {
			ApiServer.User me = me(r);
			List<Map<String, Object>> list = new ArrayList<>();
			for (String uid : followersOf(s, me.uid)) {
				list.add(Accounts.follower(s, s.users.get(uid), s.followAt.get(uid + ">" + me.uid)));
			}
			Map<String, Object> m = page(r, list, 50);
			m.put("can_view_follow_me", me.vip);
			return m;
		});
		s.on("POST /api/blacks", r -> {
			ApiServer.User me = me(r);
			ApiServer.User u = other(s, r, me);
			if (!s.blocks.add(me.uid + ">" + u.uid)) {
				throw fail("已经在黑名单中");
			}
			s.follows.remove(me.uid + ">" + u.uid);
			return ok("已加入黑名单");
		});
		s.on("POST /api/users/complain", r -> {
			ApiServer.User me = me(r);
			ApiServer.User u = other(s, r, me);
			Map<String, Object> report = new LinkedHashMap<>();
			report.put("reporter", me.uid);
			report.put("uid", u.uid);
			report.put("type", r.str("type"));
			report.put("content", r.str("content"));
			report.put("mobile", r.str("mobile"));
			report.put("created_at", now());
			s.reports.add(report);
			return ok("举报成功，我们会尽快处理");
		});
		s.on("GET /api/visit_histories", r -> {
			ApiServer.User me = me(r);
			List<Map<String, Object>> list = new ArrayList<>();
			for (String[] v : visitorsOf(s, me.uid)) {
				list.add(Accounts.follower(s, s.users.get(v[0]), Long.parseLong(v[2])));
			}
			Map<String, Object> m = page(r, list, 20);
			m.put("can_view_visitor", me.vip);
			return m;
		});
		s.on("POST /api/users/req_match", r -> {
			ApiServer.User me = me(r);
			ApiServer.User u = other(s, r, me);
			if (!me.mobileAuth) {
				throw new ApiServer.ApiError(ApiServer.ERR_BIND_PHONE, "请先绑定手机");
			}
			if (!me.vip) {
				Map<String, Object> m = ApiServer.err(ApiServer.ERR_FEE_GUIDE, "红娘服务需要开通会员");
				m.put("url", "/m/products?fee_type=vip");
				return m;
			}
			if (!s.matchRequests.add(me.uid + ">" + u.uid)) {
				throw fail("已经申请过了，请等待红娘联系");
			}
			return ok("红娘已收到申请，会尽快联系你");
		});
	}

	static ApiServer.User other(ApiServer s, ApiServer.Req r, ApiServer.User me) {
		ApiServer.User u = s.user(need(r, "uid", "缺少用户"));
		if (u == me) {
			throw fail("不能对自己操作");
		}
		return u;
	}

	/** Other users that the viewer may see: not blocked either way, of the other sex when known. */
	static List<ApiServer.User> candidates(ApiServer s, ApiServer.User me, Predicate<ApiServer.User> filter) {
		List<ApiServer.User> list = new ArrayList<>();
		for (ApiServer.User u : s.users.values()) {
			boolean sexOk = me.sex < 0 || u.sex < 0 || u.sex != me.sex;
			if (u != me && sexOk && !s.blocked(me.uid, u.uid) && !s.blocked(u.uid, me.uid) && filter.test(u)) {
				list.add(u);
			}
		}
		list.sort(Comparator.comparingLong((ApiServer.User u) -> u.lastActive).reversed());
		return list;
	}

	static List<Map<String, Object>> simpleList(ApiServer s, List<ApiServer.User> users, ApiServer.User viewer) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (ApiServer.User u : users) {
			list.add(Accounts.simple(s, u, viewer));
		}
		return list;
	}

	static Object users(ApiServer s, ApiServer.Req r, Predicate<ApiServer.User> filter) {
		ApiServer.User me = me(r);
		Map<String, Object> m = page(r, simpleList(s, candidates(s, me, filter), me), 60);
		// The home feed (/api/users/) carries the HOME ads, which the app places at position_index.
		m.put("media_list", r.path.equals("/api/users/") ? s.adsAt("HOME") : new ArrayList<>());
		m.put("can_search_online", me.vip);
		return m;
	}

	static boolean matches(ApiServer.User u, ApiServer.Req r) {
		int age = Accounts.age(u), height = ApiServer.num(u.fields.get("height"), 0);
		int income = ApiServer.num(u.fields.get("income"), 0);
		if (r.num("min_age", 0) > 0 && age < r.num("min_age", 0) || r.num("max_age", 0) > 0 && age > r.num("max_age", 0)
				|| r.num("min_height", 0) > 0 && height < r.num("min_height", 0)
				|| r.num("max_height", 0) > 0 && height > r.num("max_height", 0)
				|| r.num("min_income", 0) > 0 && income < r.num("min_income", 0)) {
			return false;
		}
		String province = r.str("province_id") != null ? r.str("province_id") : r.str("province");
		if (given(province) && !province.equals(u.fields.get("province"))) {
			return false;
		}
		String minEdu = r.str("min_education");
		if (given(minEdu) && EDUCATION.indexOf(u.fields.get("education")) < EDUCATION.indexOf(minEdu)) {
			return false;
		}
		for (String k : EQUAL_FILTERS) {
			if (given(r.str(k)) && !r.str(k).equals(u.fields.get(k))) {
				return false;
			}
		}
		return true;
	}

	private static boolean given(String v) {
		return v != null && !v.equals("不限");
	}

	static List<String> followingOf(ApiServer s, String uid) {
		List<String> list = new ArrayList<>();
		for (String key : s.follows) {
			if (key.startsWith(uid + ">")) {
				list.add(key.substring(uid.length() + 1));
			}
		}
		list.sort(Comparator.comparing((String o) -> s.followAt.get(uid + ">" + o)).reversed());
		return list;
	}

	static List<String> followersOf(ApiServer s, String uid) {
		List<String> list = new ArrayList<>();
		for (String key : s.follows) {
			if (key.endsWith(">" + uid)) {
				list.add(key.substring(0, key.length() - uid.length() - 1));
			}
		}
		list.sort(Comparator.comparing((String o) -> s.followAt.get(o + ">" + uid)).reversed());
		return list;
	}

	/** The latest visit of each visitor to uid, newest first: {visitor, target, seconds}. */
	static List<String[]> visitorsOf(ApiServer s, String uid) {
		Map<String, String[]> latest = new LinkedHashMap<>();
		for (int i = s.visits.size() - 1; i >= 0; i--) {
			String[] v = s.visits.get(i);
			if (v[1].equals(uid) && !s.blocked(uid, v[0])) {
				latest.putIfAbsent(v[0], v);
			}
		}
		return new ArrayList<>(latest.values());
	}
}
