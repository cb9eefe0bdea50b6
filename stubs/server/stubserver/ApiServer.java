/*
 * Stand-in for the app's HTTP API server (not the real backend). It runs in-process on a free
 * loopback port for the tests and the start command, keeps all state in memory and starts empty.
 * Replies are JSON in the protocol classes' field names: error 0 = ok, else error_reason.
 * The session id (sid) is read from the "sid" header (also X-Sid, a "sid" cookie or a "sid" param).
 * Payments stay unpaid: only a test's own call to markPaid(order_id) marks an order paid; likewise
 * verifications stay pending until a test calls passVerification.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {

	static final int ERR = -1, ERR_DENIED = -2, ERR_FEE_GUIDE = -3, ERR_BIND_PHONE = -4, ERR_LOGIN = -10;
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	interface Handler {
		Object handle(Req r);
	}

	static final class ApiError extends RuntimeException {
		final int code;

		ApiError(int code, String reason) {
			super(reason);
			this.code = code;
		}
	}

	static final class Part {
		String filename, type;
		byte[] data;
	}

	/** One request: params hold the query string and the form (url-encoded or multipart text parts). */
	static final class Req {
		String method, path, tail, sid;
		User user;
		final Map<String, String> params = new HashMap<>();
		final Map<String, Part> files = new HashMap<>();

		String str(String k) {
			String v = params.get(k);
			return v == null || v.trim().isEmpty() || v.equals("null") ? null : v.trim();
		}

		int num(String k, int def) {
			return ApiServer.num(params.get(k), def);
		}
	}

	static final class User {
		String uid, password, clientNo;
		int sex = -1, money, avatarAuth = Accounts.AVATAR_NONE, pushClicks;
		boolean vip, mobileAuth;
		Boolean allowMobileShow;
		String avatar, bigAvatar;
		long createdAt, lastActive;
		final Map<String, String> fields = new LinkedHashMap<>();
		final Map<String, Map<String, Object>> auths = new HashMap<>();
	}

	static final class Msg {
		long id, at;
		String from, to, content, type, fileUrl;
		int duration, giftId, quantity;
		boolean read, unpacked, paid;
		final Set<String> deletedFor = new HashSet<>();
	}

	static final class Event {
		String type, from, to, text;
		long at;
		boolean delivered;
	}

	static final class Order {
		String id, uid, product, paymentType, state = "unpaid";
		float amount;
		long at;
	}

	static final class Upload {
		String type;
		byte[] data;
	}

	final Object lock = new Object();
	final Map<String, User> users = new LinkedHashMap<>();
	final Map<String, String> sessions = new HashMap<>();
	final Map<String, String> smsCodes = new HashMap<>();
	final Map<String, Upload> uploads = new HashMap<>();
	final List<Msg> messages = new ArrayList<>();
	final List<Event> events = new ArrayList<>();
	final List<Order> orders = new ArrayList<>();
	final List<Map<String, Object>> reports = new ArrayList<>();
	final Set<String> follows = new HashSet<>(), blocks = new HashSet<>(), matchRequests = new HashSet<>();
	final Map<String, Long> followAt = new HashMap<>();
	final List<String[]> visits = new ArrayList<>();
	final Map<String, Map<String, Object>> albums = new LinkedHashMap<>();
	final Map<String, Messages.YfSet> yfSets = new HashMap<>();
	final Map<String, String> yfCurrent = new HashMap<>();
	final List<Messages.YfEntry> yfEntries = new ArrayList<>();
	final List<Map<String, Object>> ads = new ArrayList<>();
	long seq = 1000;

	private final HttpServer http;
	private final ExecutorService pool;
	private final Map<String, Handler> routes = new HashMap<>();

	private ApiServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub-api");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(pool);
		http.createContext("/", this::serve);
		Accounts.register(this);
		Social.register(this);
		Messages.register(this);
		Payments.register(this);
		on("GET /api/media_contents", r -> {
			Map<String, Object> m = ok();
			m.put("list", adsAt(null));
			return m;
		});
	}

	public static ApiServer start() {
		try {
			ApiServer s = new ApiServer();
			s.http.start();
			return s;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	/** The SMS inbox of the stand-in: the last code or password sent to a mobile number. */
	public String lastSms(String mobile) {
		synchronized (lock) {
			return smsCodes.get(mobile);
		}
	}

	/** Marks an order paid; only a test calls this. Returns false for an unknown or paid order. */
	public boolean markPaid(String orderId) {
		synchronized (lock) {
			return Payments.markPaid(this, orderId);
		}
	}

	/** The push client id the account is bound to, or null. */
	public String pushClientOf(String uid) {
		synchronized (lock) {
			User u = users.get(uid);
			return u == null ? null : u.clientNo;
		}
	}

	/** A reviewer passes a pending verification (idcard, car, house, education); only a test calls this. */
	public boolean passVerification(String uid, String kind) {
		synchronized (lock) {
			User u = users.get(uid);
			if (u == null || Accounts.authState(u, kind) != Accounts.AUTH_PENDING) {
				return false;
			}
			u.auths.get(kind).put(kind + "_auth", 1);
			return true;
		}
	}

	/** Adds an ad the server lists for a screen (HOME, SEARCH, DETAIL, PROFILE); only a test calls this. */
	public void addAd(String position, int positionIndex, String imageUrl, String actionType, String url) {
		Map<String, Object> ad = new LinkedHashMap<>();
		ad.put("position", position);
		ad.put("position_index", positionIndex);
		ad.put("image_url", imageUrl);
		ad.put("action_type", actionType);
		ad.put("url", url);
		synchronized (lock) {
			ads.add(ad);
		}
	}

	List<Map<String, Object>> adsAt(String position) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> ad : ads) {
			if (position == null || position.equals(ad.get("position"))) {
				list.add(new LinkedHashMap<>(ad));
			}
		}
		return list;
	}

	void on(String key, Handler h) {
		routes.put(key, h);
	}

	// ---------------------------------------------------------------- plumbing

	private void serve(HttpExchange ex) throws IOException {
		Object out;
		int status = 200;
		try {
			Req r = parse(ex);
			Handler h = routes.get(r.method + " " + r.path);
			if (h == null) {
				int cut = r.path.lastIndexOf('/');
				if (cut > 0 && cut < r.path.length() - 1) {
					r.tail = URLDecoder.decode(r.path.substring(cut + 1), StandardCharsets.UTF_8);
					h = routes.get(r.method + " " + r.path.substring(0, cut + 1) + "*");
				}
			}
			if (h == null) {
				status = 404;
				out = r.path.startsWith("/api/") ? err(404, "接口不存在") : Payments.page("页面不存在", "<p>找不到该页面</p>");
			} else {
				synchronized (lock) {
					resolveSession(ex, r);
					try {
						out = h.handle(r);
					} catch (ApiError e) {
						out = err(e.code, e.getMessage());
					}
				}
			}
		} catch (RuntimeException e) {
			status = 500;
			out = err(500, "服务器错误");
		}
		byte[] body;
		String type;
		if (out instanceof Upload) {
			body = ((Upload) out).data;
			type = ((Upload) out).type;
		} else if (out instanceof String) {
			body = ((String) out).getBytes(StandardCharsets.UTF_8);
			type = "text/html; charset=utf-8";
		} else {
			body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
			type = "application/json; charset=utf-8";
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.getResponseHeaders().set("X-Now-At", Long.toString(now()));
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	private static Req parse(HttpExchange ex) throws IOException {
		Req r = new Req();
		r.method = ex.getRequestMethod().toUpperCase();
		r.path = ex.getRequestURI().getRawPath();
		decodeForm(ex.getRequestURI().getRawQuery(), r.params);
		byte[] body = ex.getRequestBody().readAllBytes();
		String ct = ex.getRequestHeaders().getFirst("Content-Type");
		if (ct != null && ct.toLowerCase().startsWith("multipart/form-data")) {
			Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
			if (m.find()) {
				parseMultipart(body, m.group(1), r);
			}
		} else if (body.length > 0) {
			decodeForm(new String(body, StandardCharsets.UTF_8), r.params);
		}
		return r;
	}

	private void resolveSession(HttpExchange ex, Req r) {
		String sid = ex.getRequestHeaders().getFirst("sid");
		if (sid == null) {
			sid = ex.getRequestHeaders().getFirst("X-Sid");
		}
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		if (sid == null && cookie != null) {
			Matcher m = Pattern.compile("(?:^|;)\\s*sid=([^;]+)").matcher(cookie);
			sid = m.find() ? m.group(1).trim() : null;
		}
		if (sid == null) {
			sid = r.str("sid");
		}
		r.sid = sid == null ? null : sid.trim();
		String uid = r.sid == null ? null : sessions.get(r.sid);
		r.user = uid == null ? null : users.get(uid);
		if (r.user != null) {
			r.user.lastActive = now();
		}
	}

	static void decodeForm(String s, Map<String, String> into) {
		if (s == null) {
			return;
		}
		for (String pair : s.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	static void parseMultipart(byte[] body, String boundary, Req r) {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
				break;
			}
			start += 2;
			int next = indexOf(body, delim, start);
			int headEnd = indexOf(body, blank, start);
			if (next < 0 || headEnd < 0 || headEnd > next) {
				break;
			}
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
			String name = headerAttr(head, "name"), filename = headerAttr(head, "filename");
			if (name != null && filename != null) {
				Part part = new Part();
				part.filename = filename;
				Matcher m = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
				part.type = m.find() ? m.group(1).trim() : null;
				part.data = data;
				r.files.put(name, part);
			} else if (name != null) {
				r.params.put(name, new String(data, StandardCharsets.UTF_8));
			}
			pos = next;
		}
	}

	private static String headerAttr(String head, String key) {
		Matcher m = Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] hay, byte[] needle, int from) {
		outer:
		for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
			for (int j = 0; j < needle.length; j++) {
				if (hay[i + j] != needle[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	// ---------------------------------------------------------------- helpers shared by the areas

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	String nextId() {
		return Long.toString(++seq);
	}

	static int num(String s, int def) {
		if (s == null) {
			return def;
		}
		Matcher m = Pattern.compile("-?\\d+").matcher(s);
		return m.find() ? Integer.parseInt(m.group()) : def;
	}

	static Map<String, Object> ok() {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("error", 0);
		m.put("error_reason", "");
		return m;
	}

	static Map<String, Object> ok(String reason) {
		Map<String, Object> m = ok();
		m.put("error_reason", reason);
		return m;
	}

	static Map<String, Object> err(int code, String reason) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("error", code);
		m.put("error_reason", reason);
		return m;
	}

	static ApiError fail(String reason) {
		return new ApiError(ERR, reason);
	}

	static User me(Req r) {
		if (r.user == null) {
			throw new ApiError(ERR_LOGIN, "请先登录");
		}
		return r.user;
	}

	User user(String uid) {
		User u = uid == null ? null : users.get(uid.trim());
		if (u == null) {
			throw fail("用户不存在");
		}
		return u;
	}

	static String need(Req r, String key, String reason) {
		String v = r.str(key);
		if (v == null) {
			throw fail(reason);
		}
		return v;
	}

	/** Paged reply in the protocol's fields; a per_page of 0 or none means the default size. */
	static Map<String, Object> page(Req r, List<?> all, int defaultSize) {
		int per = r.num("per_page", 0);
		per = per <= 0 ? defaultSize : per;
		int pageNo = Math.max(1, r.num("page", 1));
		int total = all.size();
		int from = Math.min(total, (pageNo - 1) * per);
		Map<String, Object> m = ok();
		m.put("current_page", pageNo);
		m.put("total_pages", Math.max(1, (total + per - 1) / per));
		m.put("per_page", per);
		m.put("total_entries", total);
		m.put("list", new ArrayList<>(all.subList(from, Math.min(total, from + per))));
		return m;
	}

	/** Stores uploaded bytes and returns the absolute URL this server serves them at. */
	String store(Part part) {
		if (part == null || part.data.length == 0) {
			return null;
		}
		Upload u = new Upload();
		u.data = part.data;
		u.type = part.type != null && !part.type.isEmpty() ? part.type : sniff(part.data);
		String id = nextId();
		uploads.put(id, u);
		return baseUrl() + "/uploads/" + id;
	}

	static String sniff(byte[] d) {
		if (d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P') {
			return "image/png";
		}
		if (d.length > 2 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) {
			return "image/jpeg";
		}
		if (d.length > 3 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') {
			return "image/gif";
		}
		return "application/octet-stream";
	}

	boolean blocked(String by, String whom) {
		return blocks.contains(by + ">" + whom);
	}

	void event(String type, String from, String to, String text) {
		Event e = new Event();
		e.type = type;
		e.from = from;
		e.to = to;
		e.text = text;
		e.at = now();
		events.add(e);
	}
}
