/*
 * Stand-in for the app's HTTP API server: greets, messages, gifts, notifications, push and the
 * yuanfen questionnaire. See ApiServer.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Messages {

	/** Gift catalogue: id, name, price in coins (the user's money). */
	static final String[][] GIFTS = {{"1", "玫瑰", "1"}, {"2", "巧克力", "5"}, {"3", "钻戒", "50"}};
	static final String[][] CATEGORIES = {{"1", "生活习惯"}, {"2", "婚恋观念"}};
	/** Question catalogue: id, category, title, options. */
	static final String[][] QUESTIONS = {
			{"1", "1", "周末你更喜欢？", "在家休息", "出门逛街", "户外运动"},
			{"2", "1", "你能接受对方抽烟吗？", "能", "不能", "看情况"},
			{"3", "1", "你一般几点睡觉？", "十点前", "十二点前", "更晚"},
			{"4", "2", "婚后愿意和父母同住吗？", "愿意", "不愿意", "看情况"},
			{"5", "2", "家务怎么分配？", "一起做", "谁有空谁做", "请人做"},
			{"6", "2", "打算多久结婚？", "一年内", "三年内", "不着急"}};

	static final class YfSet {
		String qid, owner, invite;
		Map<Integer, Integer> answers;
	}

	static final class YfEntry {
		String qid, owner, answerer;
		Map<Integer, Integer> answers;
		int score;
		long at;
	}

	private Messages() {
	}

	static void register(ApiServer s) {
		s.on("POST /api/messages/ring", r -> {
			ApiServer.User me = me(r);
			greet(s, me, Social.other(s, r, me));
			Map<String, Object> m = ok("打招呼成功");
			m.put("uid", r.str("uid"));
			return m;
		});
		s.on("POST /api/messages/batch_ring", r -> {
			ApiServer.User me = me(r);
			int n = 0;
			for (String uid : need(r, "uids", "请选择用户").split(",")) {
				ApiServer.User u = s.users.get(uid.trim());
				if (u != null && u != me && !s.blocked(u.uid, me.uid) && !greetedToday(s, me.uid, u.uid)) {
					greet(s, me, u);
					n++;
				}
			}
			if (n == 0) {
				throw fail("没有可以打招呼的用户");
			}
			return ok("已向" + n + "位用户打招呼");
		});
		s.on("GET /api/messages", r -> conversations(s, r));
		s.on("GET /api/messages/show", r -> {
			ApiServer.User me = me(r);
			ApiServer.User u = s.user(need(r, "uid", "缺少用户"));
			String types = r.str("content_types");
			List<String> only = types == null ? null : Arrays.asList(types.split(","));
			List<Map<String, Object>> list = new ArrayList<>();
			for (ApiServer.Msg msg : chat(s, me.uid, u.uid)) {
				if (only == null || only.contains(msg.type)) {
					list.add(msgMap(msg));
					msg.read |= msg.to.equals(me.uid);
				}
			}
			Map<String, Object> m = page(r, list, 100);
			m.put("user", Accounts.shortInfo(u));
			return m;
		});
		s.on("POST /api/messages", r -> send(s, r));
		s.on("DELETE /api/messages/delete_chat", r -> {
			// Without a chat_id the whole conversation with uid goes.
			ApiServer.User me = me(r);
			String uid = r.str("chat_id") == null ? s.user(need(r, "uid", "缺少用户")).uid : null;
			if (uid == null) {
				ApiServer.Msg msg = message(s, me, r.str("chat_id"));
				msg.deletedFor.add(me.uid);
				uid = r.str("uid") != null ? r.str("uid") : partner(msg, me.uid);
			} else {
				chat(s, me.uid, uid).forEach(msg -> msg.deletedFor.add(me.uid));
			}
			List<Map<String, Object>> list = new ArrayList<>();
			for (ApiServer.Msg left : chat(s, me.uid, uid)) {
				list.add(msgMap(left));
			}
			return page(r, list, 100);
		});
		s.on("DELETE /api/messages/*", r -> {
			ApiServer.User me = me(r);
			List<ApiServer.Msg> chat = chat(s, me.uid, r.tail);
			if (chat.isEmpty()) {
				throw fail("没有该会话");
			}
			chat.forEach(msg -> msg.deletedFor.add(me.uid));
			return ok("已删除");
		});
		s.on("GET /api/gifts/*", r -> {
			me(r);
			Map<String, Object> m = ok();
			m.putAll(gift(ApiServer.num(r.tail, 0)));
			return m;
		});
		s.on("POST /api/gifts/unpack", r -> {
			ApiServer.User me = me(r);
			ApiServer.Msg msg = message(s, me, r.str("chat_id"));
			if (!"gift".equals(msg.type) || !msg.to.equals(me.uid)) {
				throw fail("这不是送给你的礼物");
			}
			if (msg.unpacked) {
				throw fail("礼物已经拆开了");
			}
			msg.unpacked = true;
			Map<String, Object> m = ok("拆开了礼物");
			m.putAll(gift(msg.giftId));
			m.put("quantity", msg.quantity);
			m.put("chat_id", Long.toString(msg.id));
			m.put("sender_uid", msg.from);
			return m;
		});
		s.on("GET /api/notifies", r -> notifies(s, r));
		s.on("GET /api/push", r -> {
			ApiServer.User me = me(r);
			List<Map<String, Object>> unread = new ArrayList<>();
			for (int i = s.messages.size() - 1; i >= 0 && unread.size() < 5; i--) {
				ApiServer.Msg msg = s.messages.get(i);
				if (msg.to.equals(me.uid) && !msg.read && !msg.deletedFor.contains(me.uid)) {
					unread.add(msgMap(msg));
				}
			}
			Map<String, Object> m = ok();
			m.put("receiver_uid", me.uid);
			m.put("next_time", now() + 300);
			m.put("list", unread);
			return m;
		});
		s.on("POST /api/push/click", r -> {
			me(r).pushClicks++;
			return ok();
		});
		s.on("GET /api/yuanfen_questions", r -> {
			ApiServer.User me = me(r);
			List<Map<String, Object>> cats = new ArrayList<>();
			for (String[] c : CATEGORIES) {
				cats.add(Map.of("id", Integer.parseInt(c[0]), "name", c[1], "total", questionsOf(c[0]).size()));
			}
			Map<String, Object> m = ok();
			m.put("categories", cats);
			YfSet set = currentSet(s, me.uid);
			if (set != null) {
				m.put("qid", set.qid);
				m.put("list", questionList(set.answers));
			}
			return m;
		});
		s.on("GET /api/yuanfen_questions/list", r -> {
			me(r);
			List<Map<String, Object>> list = new ArrayList<>();
			for (String[] q : questionsOf(r.str("category_id"))) {
				list.add(question(q, null));
			}
			return page(r, list, 10);
		});
		s.on("POST /api/yuanfen_questions", r -> {
			ApiServer.User me = me(r);
			YfSet set = new YfSet();
			set.qid = s.nextId();
			set.owner = me.uid;
			set.invite = r.str("invite_message");
			set.answers = answers(r);
			s.yfSets.put(set.qid, set);
			s.yfCurrent.put(me.uid, set.qid);
			Map<String, Object> m = ok("问题已设置");
			m.put("qid", set.qid);
			m.put("list", questionList(set.answers));
			return m;
		});
		s.on("POST /api/yuanfen_questions/invite", r -> invite(s, r));
		s.on("POST /api/yuanfen_questions/answer", r -> answer(s, r));
		s.on("GET /api/yuanfen_questions/show", r -> {
			ApiServer.User me = me(r);
			return yuanfens(s, me, s.user(need(r, "uid", "缺少用户")), r.str("qid"));
		});
	}

	// ---------------------------------------------------------------- greets and messages

	static boolean greetedToday(ApiServer s, String from, String to) {
		for (ApiServer.Msg msg : s.messages) {
			if ("greet".equals(msg.type) && msg.from.equals(from) && msg.to.equals(to) && msg.at / 86400 == now() / 86400) {
				return true;
			}
		}
		return false;
	}

	static void greet(ApiServer s, ApiServer.User me, ApiServer.User u) {
		if (s.blocked(u.uid, me.uid)) {
			throw fail("对方已将你拉黑");
		}
		if (greetedToday(s, me.uid, u.uid)) {
			throw fail("今天已经和TA打过招呼了");
		}
		ApiServer.Msg msg = newMsg(s, me, u, "greet", "向你打了个招呼");
		s.event("greet", me.uid, u.uid, msg.content);
	}

	static ApiServer.Msg newMsg(ApiServer s, ApiServer.User from, ApiServer.User to, String type, String content) {
		ApiServer.Msg msg = new ApiServer.Msg();
		msg.id = Long.parseLong(s.nextId());
		msg.at = now();
		msg.from = from.uid;
		msg.to = to.uid;
		msg.type = type;
		msg.content = content;
		msg.paid = from.vip;
		s.messages.add(msg);
		return msg;
	}

	static Object send(ApiServer s, ApiServer.Req r) {
		ApiServer.User me = me(r);
		ApiServer.User u = Social.other(s, r, me);
		if (s.blocked(u.uid, me.uid)) {
			throw fail("对方已将你拉黑");
		}
		String type = r.str("content_type") != null ? r.str("content_type") : "text";
		String file = s.store(r.files.get("file"));
		int giftId = 0, quantity = 0;
		if (type.equals("gift")) {
			giftId = r.num("gift_id", 0);
			quantity = Math.max(1, r.num("quantity", 1));
			int cost = (Integer) gift(giftId).get("price") * quantity;
			if (me.money < cost) {
				throw fail("余额不足，请先充值");
			}
			me.money -= cost;
		} else if (r.str("content") == null && file == null) {
			throw fail("消息不能为空");
		}
		ApiServer.Msg msg = newMsg(s, me, u, type, r.str("content"));
		msg.fileUrl = file;
		msg.duration = r.num("duration", 0);
		msg.giftId = giftId;
		msg.quantity = quantity;
		s.event("message", me.uid, u.uid, msg.content != null ? msg.content : "发来一条消息");
		Map<String, Object> m = ok("发送成功");
		m.putAll(msgMap(msg));
		m.put("money", me.money);
		return m;
	}

	static Map<String, Object> gift(int id) {
		for (String[] g : GIFTS) {
			if (Integer.parseInt(g[0]) == id) {
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("gift_id", id);
				m.put("name", g[1]);
				m.put("price", Integer.parseInt(g[2]));
				return m;
			}
		}
		throw fail("礼物不存在");
	}

	static String partner(ApiServer.Msg msg, String me) {
		return msg.from.equals(me) ? msg.to : msg.from;
	}

	/** The messages between me and uid that I have not deleted, newest first. */
	static List<ApiServer.Msg> chat(ApiServer s, String me, String uid) {
		List<ApiServer.Msg> list = new ArrayList<>();
		for (int i = s.messages.size() - 1; i >= 0; i--) {
			ApiServer.Msg msg = s.messages.get(i);
			if (!msg.deletedFor.contains(me) && (msg.from.equals(me) && msg.to.equals(uid)
					|| msg.from.equals(uid) && msg.to.equals(me))) {
				list.add(msg);
			}
		}
		return list;
	}

	static ApiServer.Msg message(ApiServer s, ApiServer.User me, String id) {
		for (ApiServer.Msg msg : s.messages) {
			if (Long.toString(msg.id).equals(id) && (msg.from.equals(me.uid) || msg.to.equals(me.uid))
					&& !msg.deletedFor.contains(me.uid)) {
				return msg;
			}
		}
		throw fail("消息不存在");
	}

	static Map<String, Object> msgMap(ApiServer.Msg msg) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("chat_id", Long.toString(msg.id));
		m.put("sender_uid", msg.from);
		m.put("receiver_uid", msg.to);
		m.put("content", msg.content);
		m.put("content_type", msg.type);
		m.put("image_url", msg.fileUrl);
		m.put("duration", msg.duration);
		if (msg.giftId > 0) {
			m.put("gift_id", msg.giftId);
			m.put("quantity", msg.quantity);
			m.put("unpacked", msg.unpacked);
		}
		m.put("read", msg.read);
		m.put("paid", msg.paid);
		m.put("created_at", msg.at);
		return m;
	}

	/**
	 * Conversation list: one entry per partner, newest first. paid=1/0 keeps the conversations
	 * I received messages in, with/without one from a paying (vip) sender; group_type=send keeps
	 * those I wrote in.
	 */
	static Object conversations(ApiServer s, ApiServer.Req r) {
		ApiServer.User me = me(r);
		if ("all".equals(r.str("ignore"))) {
			for (ApiServer.Msg msg : s.messages) {
				msg.read |= msg.to.equals(me.uid);
			}
			return ok("已全部标为已读");
		}
		Map<String, List<ApiServer.Msg>> byPartner = new LinkedHashMap<>();
		for (int i = s.messages.size() - 1; i >= 0; i--) {
			ApiServer.Msg msg = s.messages.get(i);
			if ((msg.from.equals(me.uid) || msg.to.equals(me.uid)) && !msg.deletedFor.contains(me.uid)) {
				byPartner.computeIfAbsent(partner(msg, me.uid), k -> new ArrayList<>()).add(msg);
			}
		}
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map.Entry<String, List<ApiServer.Msg>> e : byPartner.entrySet()) {
			boolean paid = false, sent = false, received = false;
			int unread = 0;
			for (ApiServer.Msg msg : e.getValue()) {
				paid |= msg.paid && msg.to.equals(me.uid);
				sent |= msg.from.equals(me.uid);
				received |= msg.to.equals(me.uid);
				unread += msg.to.equals(me.uid) && !msg.read ? 1 : 0;
			}
			if (r.str("paid") != null && (paid != r.str("paid").equals("1") || !received)
					|| "send".equals(r.str("group_type")) && !sent) {
				continue;
			}
			ApiServer.Msg last = e.getValue().get(0);
			Map<String, Object> item = Accounts.shortInfo(s.users.get(e.getKey()));
			item.put("avatar", item.get("avatar_url"));
			item.put("content", last.content);
			item.put("content_type", last.type);
			item.put("created_at", last.at);
			item.put("unread_num", unread);
			item.put("total", e.getValue().size());
			list.add(item);
		}
		return page(r, list, 100);
	}

	/** New greets, follows, visits and messages to me, one group per type; each is sent once. */
	static Object notifies(ApiServer s, ApiServer.Req r) {
		ApiServer.User me = me(r);
		Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
		for (ApiServer.Event e : s.events) {
			if (!e.to.equals(me.uid) || e.delivered || s.blocked(me.uid, e.from)) {
				continue;
			}
			e.delivered = true;
			Map<String, Object> g = groups.computeIfAbsent(e.type, k -> new LinkedHashMap<>());
			ApiServer.User from = s.users.get(e.from);
			g.put("type", e.type);
			g.put("receiver_uid", me.uid);
			g.put("sender_uid", from.uid);
			g.put("nickname", from.fields.get("nickname"));
			g.put("avatar", from.avatar);
			g.put("content", e.text);
			g.merge("count", 1, (a, b) -> (Integer) a + (Integer) b);
			g.put("created_at", e.at);
			g.put("expire_at", e.at + 3600);
		}
		Map<String, Object> m = ok();
		m.put("message_groups", new ArrayList<>(groups.values()));
		return m;
	}

	// ---------------------------------------------------------------- yuanfen questionnaire

	static List<String[]> questionsOf(String category) {
		List<String[]> list = new ArrayList<>();
		for (String[] q : QUESTIONS) {
			if (category == null || category.equals("0") || q[1].equals(category)) {
				list.add(q);
			}
		}
		return list;
	}

	static Map<String, Object> question(String[] q, Integer chosen) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("id", Integer.parseInt(q[0]));
		m.put("category_id", Integer.parseInt(q[1]));
		m.put("title", q[2]);
		m.put("options", Arrays.asList(q).subList(3, q.length));
		if (chosen != null) {
			m.put("answer", chosen);
		}
		return m;
	}

	static List<Map<String, Object>> questionList(Map<Integer, Integer> answers) {
		List<Map<String, Object>> list = new ArrayList<>();
		answers.forEach((qid, opt) -> list.add(question(QUESTIONS[qid - 1], opt)));
		return list;
	}

	/** Parses "qid_option,qid_option" against the catalogue; options count from 0. */
	static Map<Integer, Integer> answers(ApiServer.Req r) {
		Map<Integer, Integer> map = new LinkedHashMap<>();
		for (String pair : need(r, "answers", "请回答问题").split(",")) {
			String[] kv = pair.trim().split("_");
			int qid = kv.length == 2 ? ApiServer.num(kv[0], 0) : 0, opt = kv.length == 2 ? ApiServer.num(kv[1], -1) : -1;
			if (qid < 1 || qid > QUESTIONS.length || opt < 0 || opt > QUESTIONS[qid - 1].length - 4) {
				throw fail("答案格式不正确");
			}
			map.put(qid, opt);
		}
		return map;
	}

	static YfSet currentSet(ApiServer s, String owner) {
		String qid = s.yfCurrent.get(owner);
		return qid == null ? null : s.yfSets.get(qid);
	}

	static YfEntry entry(ApiServer s, String qid, String answerer) {
		for (YfEntry e : s.yfEntries) {
			if (e.qid.equals(qid) && e.answerer.equals(answerer)) {
				return e;
			}
		}
		return null;
	}

	static Object invite(ApiServer s, ApiServer.Req r) {
		ApiServer.User me = me(r);
		ApiServer.User u = Social.other(s, r, me);
		if (s.blocked(u.uid, me.uid)) {
			throw new ApiServer.ApiError(ApiServer.ERR_DENIED, "对方拒绝了你的邀请");
		}
		YfSet set = currentSet(s, me.uid);
		if (set == null) {
			List<Map<String, Object>> all = new ArrayList<>();
			for (String[] q : QUESTIONS) {
				all.add(question(q, null));
			}
			Map<String, Object> m = ok("请先设置你的问题");
			m.put("results", all);
			return m;
		}
		if (entry(s, set.qid, u.uid) == null) {
			YfEntry e = new YfEntry();
			e.qid = set.qid;
			e.owner = me.uid;
			e.answerer = u.uid;
			e.at = now();
			s.yfEntries.add(e);
			newMsg(s, me, u, "yuanfen", set.invite != null ? set.invite : "邀请你回答缘分问题");
			s.event("message", me.uid, u.uid, "邀请你回答缘分问题");
		}
		Map<String, Object> m = ok("邀请已发送");
		m.put("qid", set.qid);
		m.put("results", questionList(set.answers));
		return m;
	}

	static Object answer(ApiServer s, ApiServer.Req r) {
		ApiServer.User me = me(r);
		ApiServer.User owner = Social.other(s, r, me);
		YfSet set = s.yfSets.get(need(r, "qid", "缺少问题"));
		if (set == null || !set.owner.equals(owner.uid)) {
			throw fail("问题不存在");
		}
		Map<Integer, Integer> given = answers(r);
		YfEntry e = entry(s, set.qid, me.uid);
		if (e == null) {
			e = new YfEntry();
			e.qid = set.qid;
			e.owner = owner.uid;
			e.answerer = me.uid;
			s.yfEntries.add(e);
		}
		int same = 0;
		for (Map.Entry<Integer, Integer> a : set.answers.entrySet()) {
			same += a.getValue().equals(given.get(a.getKey())) ? 1 : 0;
		}
		e.answers = given;
		e.score = same * 100 / set.answers.size();
		e.at = now();
		newMsg(s, me, owner, "yuanfen", "回答了你的问题，般配度" + e.score + "%");
		s.event("message", me.uid, owner.uid, "回答了你的缘分问题");
		return yuanfens(s, me, owner, set.qid);
	}

	/**
	 * The answers between me and another user (both directions), optionally of one question set;
	 * the other user's current set that I have not answered yet comes as an entry without result.
	 */
	static Object yuanfens(ApiServer s, ApiServer.User me, ApiServer.User other, String qid) {
		List<Map<String, Object>> list = new ArrayList<>();
		YfSet mine = currentSet(s, me.uid), theirs = currentSet(s, other.uid);
		List<YfEntry> entries = new ArrayList<>(s.yfEntries);
		if (theirs != null && entry(s, theirs.qid, me.uid) == null) {
			YfEntry pending = new YfEntry();
			pending.qid = theirs.qid;
			pending.owner = other.uid;
			pending.answerer = me.uid;
			pending.at = now();
			entries.add(pending);
		}
		for (YfEntry e : entries) {
			boolean between = e.owner.equals(other.uid) && e.answerer.equals(me.uid)
					|| e.owner.equals(me.uid) && e.answerer.equals(other.uid);
			if (!between || qid != null && !qid.equals(e.qid)) {
				continue;
			}
			Map<String, Object> item = new LinkedHashMap<>();
			item.put("qid", e.qid);
			item.put("owner_uid", e.owner);
			item.put("answer_uid", e.answerer);
			item.put("created_at", e.at);
			Map<Integer, Integer> given = e.answers != null ? e.answers : new LinkedHashMap<>();
			List<Map<String, Object>> questions = new ArrayList<>();
			s.yfSets.get(e.qid).answers.keySet().forEach(id -> questions.add(question(QUESTIONS[id - 1], given.get(id))));
			item.put("questions", questions);
			if (e.answers != null) {
				Map<String, Object> result = new LinkedHashMap<>();
				result.put("score", e.score);
				result.put("desc", e.score >= 80 ? "非常有缘" : e.score >= 50 ? "比较有缘" : "缘分一般");
				result.put("actions", Map.of(
						"answer_question", theirs != null && (entry(s, theirs.qid, me.uid) == null
								|| entry(s, theirs.qid, me.uid).answers == null),
						"send_question", mine != null && entry(s, mine.qid, other.uid) == null));
				item.put("result", result);
			}
			list.add(item);
		}
		Map<String, Object> m = ok();
		m.put("yuanfens", list);
		Map<String, Object> user = new LinkedHashMap<>();
		user.put("uid", other.uid);
		user.put("nickname", other.fields.get("nickname"));
		user.put("avatar_url", other.avatar);
		m.put("user", user);
		return m;
	}
}
