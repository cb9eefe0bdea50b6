/*
 * Stand-in for the app's HTTP API server: accounts, sessions, profiles, uploads (avatar, albums)
 * and verifications. See ApiServer.
 */
package stubserver;

import static stubserver.ApiServer.fail;
import static stubserver.ApiServer.me;
import static stubserver.ApiServer.need;
import static stubserver.ApiServer.now;
import static stubserver.ApiServer.ok;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Handles accounts, profiles, photos and verifications: register binds one handler per "METHOD
 * path" key on the ApiServer. Each handler reads the request's params, files and session, changes
 * the server's shared maps, and either returns a map begun by ok() or throws fail(message). Login
 * and both sign-ups end by opening a session with newSession and returning self, the caller's full
 * profile; self builds on detail, and follower builds on simple. A phone counts as bound only
 * while mobileAuth is true, and codes pass through sendCode and then checkCode, which consumes
 * them. Verification requests sit in auths by kind, with state -1 for none, 0 for pending and 1
 * for verified.
 */
final class Accounts {

	/** The app's avatar review states (0 waiting, -1 failed, 1 passed); 2: no avatar yet. */
	static final int AVATAR_NONE = 2, AVATAR_WAIT = 0, AVATAR_FAIL = -1;
	/**
	 * States of a verification kind: AUTH_NONE when the user has no record for it, AUTH_PENDING
	 * once a request is submitted; the code elsewhere treats 1 as verified.
	 */
	static final int AUTH_NONE = -1, AUTH_PENDING = 0;
	/**
	 * Source of the six-digit verification codes and of generated passwords.
	 */
	static final SecureRandom RANDOM = new SecureRandom();

	/** Profile fields sent by /api/users/update (mobile and allow_mobile_show are handled apart). */
	static final List<String> PROFILE = Arrays.asList("birthday", "province", "city", "height", "weight",
			"blood_type", "education", "occupation", "income", "car", "house", "marriage", "will_child",
			"will_long_distance", "love_type", "will_premarital_sex", "will_parent", "charm_position", "dating_goal",
			"love_point", "sex_point", "interests", "personalities", "qq", "re_province", "re_city", "nickname",
			"monologue", "re_income", "re_min_age", "re_max_age", "re_min_height", "re_max_height", "re_education",
			"family_ranking", "drink", "smoke", "child", "plan_marry_time", "annual_income", "weixin_no");
	/**
	 * Registration params are copied into fields only when present; absent ones leave any existing
	 * value alone.
	 */
	static final List<String> REGISTER = Arrays.asList("age", "birthday", "province", "nickname", "city", "fr",
			"income", "height", "weight", "education", "re_marriage", "annual_income", "dating_goal", "marriage",
			"device_no");
	/**
	 * The 18 fields behind integrity(), which adds avatar and albums for 20 points in all.
	 */
	static final List<String> INTEGRITY = Arrays.asList("nickname", "birthday", "province", "city", "height",
			"weight", "education", "occupation", "income", "marriage", "monologue", "dating_goal", "interests",
			"personalities", "house", "car", "blood_type", "re_province");
	/** The viewer's own fields of the profile editor's marriage tab and mate tab (UserInfoWidget). */
	static final List<String> MARRIAGE = Arrays.asList("plan_marry_time", "family_ranking", "child", "drink", "smoke",
			"will_child", "will_long_distance", "will_premarital_sex", "will_parent", "love_type");
	static final List<String> MATE = Arrays.asList("re_min_age", "re_max_age", "re_province", "re_city", "re_income",
			"re_min_height", "re_max_height", "re_education");
	/**
	 * detail never copies these: qq and weixin_no come back only for VIP viewers or in self, while
	 * device_no and fr are returned by none of the views here.
	 */
	static final List<String> HIDDEN = Arrays.asList("qq", "weixin_no", "device_no", "fr");
	/**
	 * The order of the four kinds sets the order of the kind_auth and kind_info keys in responses,
	 * and each verified kind is worth 20 in honest.
	 */
	static final String[] AUTH_KINDS = {"idcard", "car", "house", "education"};

	private Accounts() {
	}

	/**
	 * Handlers for patterns ending in * use r.tail as the album or upload key.
	 */
	static void register(ApiServer s) {
		s.on("POST /api/users/login", r -> login(s, r));
		s.on("POST /api/users/pre_register", r -> registerUser(s, r, false));
		s.on("POST /api/users/mobile_register", r -> registerUser(s, r, true));
		s.on("POST /api/users/register_verify_code", r -> {
			String mobile = need(r, "mobile", "请输入手机号");
			// Only bound numbers block sign-up, since byMobile skips users whose mobileAuth is
			// false.
			if (byMobile(s, mobile) != null) {
				throw fail("该手机号已注册");
			}
			return sendCode(s, mobile);
		});
		s.on("POST /api/users/req_passwd", r -> {
			ApiServer.User u = byMobile(s, need(r, "mobile", "请输入手机号"));
			if (u == null) {
				throw fail("该手机号未绑定账号");
			}
			// The new six-digit password replaces the old one and is also put in smsCodes under
			// the phone number, in place of any code pending for it.
			u.password = newPassword();
			s.smsCodes.put(u.fields.get("mobile"), u.password);
			return ok("新密码已发送到手机");
		});
		s.on("POST /api/users/change_password", r -> {
			String pwd = need(r, "password", "请输入新密码");
			// Only the length is checked (at least 6 characters); the old password is not asked
			// for.
			if (pwd.length() < 6) {
				throw fail("密码至少6位");
			}
			me(r).password = pwd;
			return ok("密码修改成功");
		});
		s.on("GET /api/users/profile", r -> profile(s, r));
		s.on("POST /api/users/update", r -> update(s, r));
		s.on("POST /api/users/req_mobile_auth", r -> {
			// The result is unused and r.user is compared below, so the caller may request a code
			// for a number already bound to their own account.
			me(r);
			String mobile = need(r, "mobile", "请输入手机号");
			ApiServer.User other = byMobile(s, mobile);
			if (other != null && other != r.user) {
				throw fail("该手机号已被其他账号绑定");
			}
			return sendCode(s, mobile);
		});
		s.on("POST /api/users/check_mobile_verify_code", r -> {
			ApiServer.User u = me(r);
			String mobile = need(r, "mobile", "请输入手机号");
			// checkCode throws on a wrong code before anything changes and removes a right one, so
			// each code binds a number once.
			checkCode(s, mobile, r.str("verify_code"));
			u.fields.put("mobile", mobile);
			u.mobileAuth = true;
			return ok("手机绑定成功");
		});
		s.on("GET /api/users/honest", r -> {
			ApiServer.User u = me(r);
			Map<String, Object> m = ok();
			// The score is 20 for each verified item among the phone and the four kinds, so 0 to
			// 100; a bound phone plus idcard at state 1 gives 2 * 20 = 40.
			int verified = u.mobileAuth ? 1 : 0;
			for (String kind : AUTH_KINDS) {
				int st = authState(u, kind);
				m.put(kind + "_auth", st);
				verified += st == 1 ? 1 : 0;
			}
			m.put("mobile_auth_status", u.mobileAuth);
			m.put("avatar_auth", u.avatarAuth);
			m.put("honest", verified * 20);
			return m;
		});
		s.on("GET /api/users/abilities", r -> {
			ApiServer.User u = me(r);
			Map<String, Object> m = ok();
			m.put("vip", u.vip);
			m.put("money", u.money);
			for (String k : new String[] {"contact", "mate_profile", "online", "re_conditions", "visitor", "follow_me"}) {
				m.put("can_view_" + k, u.vip);
			}
			m.put("can_search_online", u.vip);
			return m;
		});
		s.on("GET /api/users/client", r -> {
			me(r).clientNo = need(r, "client_no", "缺少推送标识");
			return ok();
		});
		s.on("POST /api/users/create_avatar", r -> uploadAvatar(s, r));
		s.on("GET /api/albums", r -> {
			// Without uid the caller's own photos are listed; with uid, s.user looks up the other
			// user.
			ApiServer.User u = r.str("uid") == null ? me(r) : s.user(r.str("uid"));
			Map<String, Object> m = ok();
			m.put("list", albumsOf(s, u.uid));
			return m;
		});
		s.on("POST /api/albums", r -> {
			ApiServer.User u = me(r);
			String url = s.store(r.files.get("file"));
			if (url == null) {
				throw fail("请选择照片");
			}
			Map<String, Object> photo = new LinkedHashMap<>();
			photo.put("id", s.nextId());
			photo.put("uid", u.uid);
			photo.put("small", url);
			photo.put("big", url);
			// Photos are keyed by their id, which the cast expects nextId to give as a String.
			s.albums.put((String) photo.get("id"), photo);
			Map<String, Object> m = ok("上传成功");
			m.putAll(photo);
			return m;
		});
		s.on("DELETE /api/albums/*", r -> {
			Map<String, Object> photo = s.albums.get(r.tail);
			// Someone else's photo gets the same not-found error as a missing one, so only the
			// owner can delete a photo.
			if (photo == null || !photo.get("uid").equals(me(r).uid)) {
				throw fail("照片不存在");
			}
			s.albums.remove(r.tail);
			return ok("删除成功");
		});
		s.on("POST /api/users/idcard_auth", r -> {
			String idcard = need(r, "idcard", "请输入身份证号");
			// Accepts 15 digits, or 17 digits followed by a digit or X/x: the two ID card number
			// lengths.
			if (!idcard.matches("\\d{15}|\\d{17}[\\dXx]")) {
				throw fail("身份证号格式不正确");
			}
			// Besides the number, name is required, and the face photo is the main image.
			return submitAuth(s, r, "idcard", "face_image_file", "name", "idcard");
		});
		s.on("POST /api/car_auth_histories", r -> submitAuth(s, r, "car", "file", "car", "vehicle_brand"));
		s.on("POST /api/house_auth_histories", r -> submitAuth(s, r, "house", "file", "house", "province", "city"));
		s.on("POST /api/education_auth_histories", r -> submitAuth(s, r, "education", "file", "education", "school"));
		s.on("GET /m/agreement", r -> Payments.page("用户协议",
				"<p>注册即表示你同意本协议。请如实填写资料，不得发布违法或骚扰他人的内容。</p>"));
		s.on("GET /uploads/*", r -> {
			ApiServer.Upload u = s.uploads.get(r.tail);
			if (u == null) {
				throw fail("文件不存在");
			}
			return u;
		});
	}

	// ---------------------------------------------------------------- accounts

	static Object login(ApiServer s, ApiServer.Req r) {
		String name = need(r, "login_name", "请输入账号");
		// Read raw, so a missing password is null and matches no one.
		String pwd = r.params.get("password");
		for (ApiServer.User u : s.users.values()) {
			// A login name matches the uid, the nickname or a bound phone. Nicknames may repeat,
			// so the first user in users' iteration order with that name and password wins.
			boolean named = name.equals(u.uid) || name.equals(u.fields.get("nickname"))
					|| (u.mobileAuth && name.equals(u.fields.get("mobile")));
			if (named && u.password.equals(pwd)) {
				// Each login opens a fresh session; earlier sessions are left in the sessions map.
				return self(s, u, newSession(s, u));
			}
		}
		throw fail("账号或密码错误");
	}

	static Object registerUser(ApiServer s, ApiServer.Req r, boolean byMobile) {
		// -1 is the default when sex is missing, so a missing value or any value other than 0 or 1
		// fails.
		int sex = r.num("sex", -1);
		if (sex != 0 && sex != 1) {
			throw fail("请选择性别");
		}
		String mobile = null;
		if (byMobile) {
			mobile = need(r, "mobile", "请输入手机号");
			if (byMobile(s, mobile) != null) {
				throw fail("该手机号已注册");
			}
			// Checked before any account is made or changed, and the code is consumed here.
			checkCode(s, mobile, r.str("verify_code"));
		}
		// A pre-registered account without a phone, whose session sends this, is completed.
		ApiServer.User u = byMobile && r.user != null && !r.user.mobileAuth ? r.user : new ApiServer.User();
		// Only a new user gets a uid, a password and timestamps; a completed account keeps its
		// own. Uids count up from the user total, so the first user gets 10000001.
		if (u.uid == null) {
			u.uid = Long.toString(10000000L + s.users.size() + 1);
			u.password = newPassword();
			u.createdAt = now();
			u.lastActive = u.createdAt;
		}
		u.sex = sex;
		for (String k : REGISTER) {
			if (r.str(k) != null) {
				u.fields.put(k, r.str(k));
			}
		}
		// The default nickname, for example 用户10000001, applies only when none was given now or
		// before.
		u.fields.putIfAbsent("nickname", "用户" + u.uid);
		if (mobile != null) {
			u.fields.put("mobile", mobile);
			u.mobileAuth = true;
		}
		s.users.put(u.uid, u);
		Map<String, Object> m = self(s, u, newSession(s, u));
		// The generated password is returned both as a field and inside the message text.
		m.put("password", u.password);
		m.put("error_reason", "注册成功，账号" + u.uid + "，密码" + u.password);
		return m;
	}

	static ApiServer.User byMobile(ApiServer s, String mobile) {
		for (ApiServer.User u : s.users.values()) {
			// Only bound numbers match; a number saved by update stays unbound until it is
			// verified.
			if (u.mobileAuth && mobile.equals(u.fields.get("mobile"))) {
				return u;
			}
		}
		return null;
	}

	static Object sendCode(ApiServer s, String mobile) {
		// Requires 11 digits starting with 1, for example 13800000000.
		if (!mobile.matches("1\\d{10}")) {
			throw fail("手机号格式不正确");
		}
		// Zero-padded, so 42 becomes 000042. A new code replaces any previous one for this number,
		// and here it is only stored in smsCodes.
		s.smsCodes.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
		return ok("验证码已发送");
	}

	static void checkCode(ApiServer s, String mobile, String code) {
		// A wrong code leaves the stored one in place, so the user may retry; a null code always
		// fails.
		if (code == null || !code.equals(s.smsCodes.get(mobile))) {
			throw fail("验证码错误");
		}
		// Removed on success so that a code works only once.
		s.smsCodes.remove(mobile);
	}

	static String newPassword() {
		return String.format("%06d", RANDOM.nextInt(1000000));
	}

	static String newSession(ApiServer s, ApiServer.User u) {
		// 32 hex characters: a random UUID without its dashes.
		String sid = UUID.randomUUID().toString().replace("-", "");
		s.sessions.put(sid, u.uid);
		return sid;
	}

	// ---------------------------------------------------------------- profiles

	static Object profile(ApiServer s, ApiServer.Req r) {
		ApiServer.User viewer = me(r);
		String uid = r.str("uid");
		// With no uid, or the caller's own uid, the full own profile is returned with the current
		// sid.
		if (uid == null || uid.equals(viewer.uid)) {
			return self(s, viewer, r.sid);
		}
		ApiServer.User u = s.user(uid);
		// The error tells the viewer that this user has blocked them.
		if (s.blocked(u.uid, viewer.uid)) {
			throw fail("对方已将你拉黑");
		}
		// Every view of another profile adds a visit, repeats included. Entries are [viewer uid,
		// viewed uid, time as a string], and self reads this layout back as v[0] and v[2].
		s.visits.add(new String[] {viewer.uid, u.uid, Long.toString(now())});
		s.event("visit", viewer.uid, u.uid, viewer.fields.get("nickname") + "看了你");
		return detail(s, u, viewer);
	}

	static Object update(ApiServer s, ApiServer.Req r) {
		ApiServer.User u = me(r);
		// uid is optional, but if it is sent it must be the caller's own.
		if (r.str("uid") != null && !r.str("uid").equals(u.uid)) {
			throw fail("只能修改自己的资料");
		}
		String nickname = r.params.get("nickname");
		// A nickname is checked only when sent and is refused if blank after trimming; other
		// fields may be saved empty.
		if (nickname != null && nickname.trim().isEmpty()) {
			throw fail("昵称不能为空");
		}
		for (String k : PROFILE) {
			if (r.params.containsKey(k)) {
				// Values are trimmed, so a blank field is stored as an empty string and counts as
				// not filled.
				u.fields.put(k, r.params.get(k).trim());
			}
		}
		String mobile = r.str("mobile");
		if (mobile != null && !mobile.equals(u.fields.get("mobile"))) {
			u.fields.put("mobile", mobile);
			// A changed number is saved unbound, so login and byMobile ignore it until
			// check_mobile_verify_code binds it.
			u.mobileAuth = false;
		}
		if (r.str("allow_mobile_show") != null) {
			// parseBoolean gives true only for "true" in any letter case, so "1" turns showing
			// off.
			u.allowMobileShow = Boolean.parseBoolean(r.str("allow_mobile_show"));
		}
		Map<String, Object> m = self(s, u, r.sid);
		m.put("error_reason", "保存成功");
		return m;
	}

	/** The whole own profile, with sid, as the app replaces its current user with it. */
	static Map<String, Object> self(ApiServer s, ApiServer.User u, String sid) {
		// Built as the user viewing themselves; the fields that detail hides are then added back
		// regardless of vip.
		Map<String, Object> m = detail(s, u, u);
		m.put("sid", sid);
		m.put("mobile", u.fields.get("mobile"));
		m.put("qq", u.fields.get("qq"));
		m.put("weixin_no", u.fields.get("weixin_no"));
		m.put("money", u.money);
		List<Map<String, Object>> visitors = new ArrayList<>();
		// Each visit entry becomes a visitor item; s.users.get expects the visitor to still exist.
		for (String[] v : Social.visitorsOf(s, u.uid)) {
			Map<String, Object> item = new LinkedHashMap<>();
			item.put("uid", v[0]);
			item.put("small_avatar", s.users.get(v[0]).avatar);
			item.put("created_at", Long.parseLong(v[2]));
			visitors.add(item);
		}
		m.put("visitors", visitors);
		return m;
	}

	/** A user's profile as a viewer sees it (UserDetailP). */
	static Map<String, Object> detail(ApiServer s, ApiServer.User u, ApiServer.User viewer) {
		Map<String, Object> m = ok();
		m.put("uid", u.uid);
		m.put("sex", u.sex);
		for (Map.Entry<String, String> e : u.fields.entrySet()) {
			// Every stored field except HIDDEN and mobile is copied, including extra keys such as
			// age.
			if (!HIDDEN.contains(e.getKey()) && !e.getKey().equals("mobile")) {
				m.put(e.getKey(), e.getValue());
			}
		}
		int age = age(u);
		// Age is sent as a string here, or null when unknown (0); simple and shortInfo send it as
		// a number.
		m.put("age", age > 0 ? Integer.toString(age) : null);
		m.put("constellation", constellation(u.fields.get("birthday")));
		boolean contact = viewer.vip;
		// Showing the number also needs the owner's allowMobileShow to be TRUE; null counts as not
		// allowed.
		if (contact && Boolean.TRUE.equals(u.allowMobileShow)) {
			m.put("mobile", u.fields.get("mobile"));
		}
		if (contact) {
			m.put("qq", u.fields.get("qq"));
			m.put("weixin_no", u.fields.get("weixin_no"));
		}
		m.put("allow_mobile_show", u.allowMobileShow);
		m.put("mobile_auth_status", u.mobileAuth);
		m.put("avatar", u.avatar);
		m.put("big_avatar", u.bigAvatar);
		m.put("avatar_auth", u.avatarAuth);
		m.put("has_avatar", u.avatar != null);
		m.put("hasAvatar", u.avatar != null);
		m.put("integrity", integrity(s, u));
		m.put("total_visitors", Social.visitorsOf(s, u.uid).size());
		m.put("total_followers", Social.followersOf(s, u.uid).size());
		m.put("online_status", online(u) ? 1 : 0);
		m.put("vip", u.vip);
		// Follows are kept as "follower>followed" strings, for example "10000001>10000002".
		m.put("followed", s.follows.contains(viewer.uid + ">" + u.uid));
		// The blocked arguments here are in the opposite order to the check in profile.
		m.put("block", s.blocked(viewer.uid, u.uid));
		// The viewer's entitlements: the app reads its own profile's flags as what it may see.
		for (String k : new String[] {"contact", "online", "visitor"}) {
			m.put("can_view_" + k, viewer.vip);
		}
		// Marriage info and mate criteria open once the viewer has filled in every field of their own.
		m.put("can_view_mate_profile", MARRIAGE.stream().allMatch(k -> filled(viewer, k)));
		m.put("can_view_re_conditions", MATE.stream().allMatch(k -> filled(viewer, k)));
		List<Map<String, Object>> photos = albumsOf(s, u.uid);
		m.put("albums", photos);
		m.put("total_albums", photos.size());
		for (String kind : AUTH_KINDS) {
			Map<String, Object> info = u.auths.get(kind);
			// A kind that was never submitted reads as a single-entry map with state -1.
			m.put(kind + "_info", info != null ? info : Map.of(kind + "_auth", AUTH_NONE));
		}
		// Always empty here; self replaces it with the real list.
		m.put("visitors", new ArrayList<>());
		m.put("created_at", u.createdAt);
		return m;
	}

	/** One entry of a user list (UserSimpleB). */
	static Map<String, Object> simple(ApiServer s, ApiServer.User u, ApiServer.User viewer) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("uid", u.uid);
		for (String k : new String[] {"nickname", "monologue", "province", "city", "education", "marriage", "income",
				"annual_income", "dating_goal", "occupation", "interests", "personalities"}) {
			m.put(k, u.fields.get(k));
		}
		m.put("sex", u.sex);
		m.put("age", age(u));
		// Height is parsed to a number, with 0 as the fallback passed to num.
		m.put("height", ApiServer.num(u.fields.get("height"), 0));
		m.put("constellation", constellation(u.fields.get("birthday")));
		m.put("small_avatar", u.avatar);
		m.put("big_avatar", u.bigAvatar);
		m.put("total_albums", albumsOf(s, u.uid).size());
		m.put("vip", u.vip);
		// False when there is no viewer, as in follower.
		m.put("followed", viewer != null && s.follows.contains(viewer.uid + ">" + u.uid));
		m.put("mobile_auth_status", u.mobileAuth);
		// True only once the idcard request is at state 1.
		m.put("idcard_auth_status", authState(u, "idcard") == 1);
		m.put("online_status", online(u) ? 1 : 0);
		return m;
	}

	/** A follower or visitor entry (FollowerB / VisitorB); created_at is when it happened. */
	static Map<String, Object> follower(ApiServer s, ApiServer.User u, long at) {
		// Built with no viewer, so the followed flag, which would always be false, is removed.
		Map<String, Object> m = simple(s, u, null);
		m.remove("followed");
		m.put("created_at", at);
		for (String kind : AUTH_KINDS) {
			m.put(kind + "_auth", authState(u, kind));
		}
		return m;
	}

	static Map<String, Object> shortInfo(ApiServer.User u) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("uid", u.uid);
		m.put("nickname", u.fields.get("nickname"));
		m.put("avatar_url", u.avatar);
		m.put("education", u.fields.get("education"));
		m.put("province", u.fields.get("province"));
		m.put("marriage", u.fields.get("marriage"));
		m.put("age", age(u));
		m.put("height", ApiServer.num(u.fields.get("height"), 0));
		return m;
	}

	static boolean online(ApiServer.User u) {
		// Online means active within 15 * 60 = 900 units of now(), which is 15 minutes if now()
		// counts seconds.
		return now() - u.lastActive < 15 * 60;
	}

	static int age(ApiServer.User u) {
		String b = u.fields.get("birthday");
		if (b != null) {
			// Splits on runs of non-digits, so 1990-05-17 gives 1990, 5 and 17.
			String[] d = b.split("\\D+");
			if (d.length >= 3) {
				try {
					// An impossible date such as month 13, or an empty first part caused by a
					// leading non-digit, throws and falls back to the registration age.
					LocalDate born = LocalDate.of(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
					return java.time.Period.between(born, LocalDate.now()).getYears();
				} catch (RuntimeException e) {
					// not a date: fall back to the age given at registration
				}
			}
		}
		// Returns 0 when no age was given either.
		return ApiServer.num(u.fields.get("age"), 0);
	}

	static String constellation(String birthday) {
		String[] d = birthday == null ? new String[0] : birthday.split("\\D+");
		if (d.length < 3) {
			return null;
		}
		int month = ApiServer.num(d[1], 0), day = ApiServer.num(d[2], 0);
		if (month < 1 || month > 12) {
			return null;
		}
		// cut[m-1] is the first day in month m of the next sign: a day before it keeps the sign
		// begun in the previous month (index m-1), and any other day gives index m.
		int[] cut = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
		int i = day < cut[month - 1] ? month - 1 : month;
		// Thirteen two-character names, with 摩羯 at both ends so that late December (index 12)
		// wraps. For 05-17: cut[4] = 21 and 17 < 21, so the index is 4, giving 金牛座.
		return "摩羯水瓶双鱼白羊金牛双子巨蟹狮子处女天秤天蝎射手摩羯".substring(i * 2, i * 2 + 2) + "座";
	}

	static boolean filled(ApiServer.User u, String k) {
		String v = u.fields.get(k);
		return v != null && !v.isEmpty();
	}

	static int integrity(ApiServer s, ApiServer.User u) {
		int filled = 0;
		for (String k : INTEGRITY) {
			filled += filled(u, k) ? 1 : 0;
		}
		filled += u.avatar != null ? 1 : 0;
		filled += albumsOf(s, u.uid).isEmpty() ? 0 : 1;
		// The 18 fields plus avatar and albums make 20 points, given as a whole percent rounded
		// down; 9 fields and an avatar give 10 * 100 / 20 = 50.
		return filled * 100 / (INTEGRITY.size() + 2);
	}

	// ---------------------------------------------------------------- uploads and verifications

	static List<Map<String, Object>> albumsOf(ApiServer s, String uid) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> photo : s.albums.values()) {
			if (photo.get("uid").equals(uid)) {
				list.add(photo);
			}
		}
		return list;
	}

	static Object uploadAvatar(ApiServer s, ApiServer.Req r) {
		ApiServer.User u = me(r);
		ApiServer.Part part = r.files.get("file");
		if (part == null || part.data.length == 0) {
			throw fail("请选择头像");
		}
		Map<String, Object> m = ok();
		// Decided from the uploaded bytes via sniff, not from the file name.
		boolean image = ApiServer.sniff(part.data).startsWith("image/");
		if (image) {
			u.avatar = s.store(part);
			u.bigAvatar = u.avatar;
			u.avatarAuth = AVATAR_WAIT;
			m.put("error_reason", "头像已上传，等待审核");
			m.put("small", u.avatar);
			m.put("big", u.bigAvatar);
		} else {
			// A non-image leaves the current avatar and its review state unchanged; only the
			// response reports -1.
			m.put("error_reason", "头像不是图片，请重新上传");
		}
		m.put("avatar_auth", image ? AVATAR_WAIT : AVATAR_FAIL);
		return m;
	}

	static int authState(ApiServer.User u, String kind) {
		Map<String, Object> info = u.auths.get(kind);
		// The state is unboxed from the kind_auth entry that submitAuth writes.
		return info == null ? AUTH_NONE : (Integer) info.get(kind + "_auth");
	}

	/** Stores a verification request; it stays pending (0), as no reviewer runs here. */
	static Object submitAuth(ApiServer s, ApiServer.Req r, String kind, String imageField, String... fields) {
		ApiServer.User u = me(r);
		int st = authState(u, kind);
		// A pending or verified kind blocks a new request; state -1 or any other value allows one.
		if (st == AUTH_PENDING || st == 1) {
			throw fail(st == 1 ? "已认证" : "已提交，请等待审核");
		}
		Map<String, Object> info = new LinkedHashMap<>();
		for (String f : fields) {
			// Every listed param is required, and all of them share one error message.
			info.put(f, need(r, f, "请填写完整的认证信息"));
		}
		// An ID card request needs the face and whole photos; the back photo is not required.
		if (kind.equals("idcard") && (r.files.get("face_image_file") == null || r.files.get("whole_image_file") == null)) {
			throw fail("请上传身份证照片");
		}
		String image = s.store(r.files.get(imageField));
		if (image == null) {
			throw fail("请上传认证照片");
		}
		info.put("image_url", image);
		if (kind.equals("idcard")) {
			info.put("whole_image_url", s.store(r.files.get("whole_image_file")));
			info.put("back_image_url", s.store(r.files.get("back_image_file")));
		}
		info.put(kind + "_auth", AUTH_PENDING);
		// Saved only after every check has passed, so a rejected request keeps the earlier state.
		u.auths.put(kind, info);
		return ok("已提交，请等待审核");
	}
}
