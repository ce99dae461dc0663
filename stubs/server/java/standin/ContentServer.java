package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the app's content server (the real one can't be had): a small HTTP server on this
 * machine (JDK's com.sun.net.httpserver) that serves the app's endpoints (00-shared §5) from the
 * data files stubs/server/data/*.json. Each answer is computed from the data and the request.
 * Run: java standin.ContentServer [port [data dir]]; tests and the start host call startOnce().
 *
 * DATA FILES. Each stubs/server/data/NN-what.json is one JSON object. The files are read in name
 * order and merged: the members of a top-level object are merged key by key (a later file's key
 * wins), top-level arrays are appended. Keys inside entries are the app's field names (00-shared §5).
 *   "pages":   {"<DynaID>": {html | backgroundColor, backgroundImage, modules...}}     content/DynaPage
 *   "lists":   {"<ActionID>": {title, menuItems, feedItems, imageItems, pageSize, searchParam}}
 *              content/List: Page (from 1) and PageSize (0 = the entry's pageSize, else all) cut
 *              feedItems and imageItems, paging {page, pageCount} is computed, menuItems come on
 *              every page; with "searchParam": "Word" only items whose title holds the request's
 *              Word stay.
 *   "shakes":  {"<ActionID>": {feedItems...}}  content/Shake: the n-th request gets feed item n
 *   "shows":   {"<ActionID>:<PageKey>" or "<ActionID>": {PageResult fields}}              content/Show
 *   "replies": {"<ID>": {"forwards": [CommentItem], "comments": [...], pageSize (10)}}
 *              content/ReplyList: Kind 1 forwards, 2 comments; paging and content.list {items, nextPage}
 *   "groups":  {"<GID>": [ActionItem...]}  content/ActionItems -> items
 *   "actionItems": {"<ItemID>": ActionItem}  content/ActionItem -> actionItem
 *   "actions": {"<ActionID>": {title, contents, buttons}}                                 action/Show
 *   "payOrders": {"<ActionID>": {orderInfo, signKey}}                                     pay/PayGet
 *   "accounts": {"<name>": "<password>"}  the account store at start; passport/UserLogin (u, p),
 *              UserReg, UserNameEdit, UserPswEdit change it; loginStr names the account.
 *   "news":    [{"id": "101", "content", "zhuiType", "zhuiId"}]  content/NewCheck: newCount = ids
 *              above LastID, lastId = the highest id, content/zhuiType/zhuiId of the newest new one
 *   "update":  {version, summary, url}                                                    utility/Update
 *   "html":    {"<path>": "<html>"}  any other path, e.g. "m/s168650.aspx" ("" = "/")
 * Files in stubs/server/data/files/ are served at /files/<name>. utility/ImageShow.ashx answers the
 * file of files/ named like the end of U, else a placeholder of stubs/server/images picked by U,
 * scaled to LimitWidth/LimitHeight (ShowOrg=1: unscaled).
 * In every served string "{B}" becomes this server's base URL and "{Name}" the request's parameter
 * Name, when it has one. Every JSON answer has "status" {success, message, title, read, actions}:
 * success true, unless the entry is missing (false + message); an entry's own "status" object
 * overrides those fields, so data can fail with its own message and actions.
 */
public class ContentServer implements HttpHandler {
	static final String PROPERTY = "standin.ContentServer.port";
	final JSONObject data = new JSONObject();
	final File dir;
	final String base;
	final Map<String, String> accounts = new HashMap<String, String>();
	int shakes;

	ContentServer(File dir, int port) throws Exception {
		this.dir = dir;
		base = "http://127.0.0.1:" + port;
		File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
		Arrays.sort(files);
		for (File f : files) {
			JSONObject part = new JSONObject(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
			for (Iterator<String> it = part.keys(); it.hasNext();) {
				String key = it.next();
				Object value = part.get(key), old = data.opt(key);
				if (value instanceof JSONObject && old instanceof JSONObject)
					for (Iterator<String> k = ((JSONObject) value).keys(); k.hasNext();) {
						String name = k.next();
						((JSONObject) old).put(name, ((JSONObject) value).get(name));
					}
				else if (value instanceof JSONArray && old instanceof JSONArray)
					for (int i = 0; i < ((JSONArray) value).length(); i++)
						((JSONArray) old).put(((JSONArray) value).get(i));
				else
					data.put(key, value);
			}
		}
		JSONObject start = data.optJSONObject("accounts");
		if (start != null)
			for (Iterator<String> it = start.keys(); it.hasNext();) {
				String name = it.next();
				accounts.put(name, start.getString(name));
			}
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8168;
		start(port, new File(args.length > 1 ? args[1] : "stubs/server/data"));
		System.out.println("Stand-in content server on http://127.0.0.1:" + port);
	}

	static ContentServer running;

	/** For a test's own call: replaces a top-level member of the served data (null removes it). */
	public static void put(String key, Object value) throws Exception {
		running.data.put(key, value);
	}

	/** Starts the server once per JVM on the port of the app's server_url string. */
	public static synchronized void startOnce() {
		if (System.getProperty(PROPERTY) != null)
			return;
		try {
			String strings = new String(Files.readAllBytes(new File("src/main/res/values/strings.xml").toPath()), "UTF-8");
			Matcher m = Pattern.compile("name=\"server_url\">[^<]*:(\\d+)").matcher(strings);
			int port = m.find() ? Integer.parseInt(m.group(1)) : 8168;
			start(port, new File("stubs/server/data"));
			System.setProperty(PROPERTY, String.valueOf(port));
		} catch (Exception e) {
			throw new RuntimeException("The stand-in server did not start: " + e, e);
		}
	}

	static void start(int port, File dir) throws Exception {
		System.setProperty("java.awt.headless", "true");
		HttpServer http = null;
		// another run on this machine may hold the port for a while: wait for it (up to 10 minutes)
		for (int tries = 0; http == null; tries++)
			try {
				http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			} catch (BindException e) {
				if (tries == 0)
					System.out.println("Stand-in server: port " + port + " is busy, waiting");
				if (tries > 1200)
					throw e;
				Thread.sleep(500);
			}
		http.createContext("/", running = new ContentServer(dir, port));
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stand-in server");
			t.setDaemon(true);
			return t;
		}));
		http.start();
	}

	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().substring(1);
		byte[] body;
		String type = "application/json; charset=utf-8";
		int code = 200;
		try {
			Map<String, String> q = new HashMap<String, String>();
			String query = ex.getRequestURI().getRawQuery();
			for (String pair : (query == null ? "" : query).split("&"))
				if (pair.length() > 0)
					q.putIfAbsent(URLDecoder.decode(pair.replaceAll("=.*", ""), "UTF-8"),
							URLDecoder.decode(pair.indexOf('=') < 0 ? "" : pair.substring(pair.indexOf('=') + 1), "UTF-8"));
			Object answer = answer(path, q);
			if (answer instanceof File) {
				body = Files.readAllBytes(((File) answer).toPath());
				type = URLConnection.guessContentTypeFromName(((File) answer).getName());
			} else if (answer instanceof byte[]) {
				body = (byte[]) answer;
				type = "image/png";
			} else if (answer instanceof String) {
				body = ((String) answer).getBytes("UTF-8");
				type = "text/html; charset=utf-8";
			} else if (answer != null) {
				body = answer.toString().getBytes("UTF-8");
			} else {
				code = 404;
				body = ("Not found: /" + path).getBytes("UTF-8");
				type = "text/plain";
			}
		} catch (Exception e) {
			code = 500;
			body = ("Stand-in server error: " + e).getBytes("UTF-8");
			type = "text/plain";
		}
		ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
		ex.sendResponseHeaders(code, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	Object answer(String path, Map<String, String> q) throws Exception {
		String page = path.toLowerCase().replaceAll("\\.[a-z]+$", "");
		switch (page) {
		case "utility/imageshow":
			return image(q);
		case "content/dynapage":
			return reply(entry("pages", q.get("DynaID"), q), "There is no page " + q.get("DynaID"));
		case "content/list":
			return list(entry("lists", q.get("ActionID"), q), q, "There is no list " + q.get("ActionID"));
		case "content/shake": {
			JSONObject list = entry("shakes", q.get("ActionID"), q);
			JSONArray items = list == null ? null : list.optJSONArray("feedItems");
			if (items != null && items.length() > 0)
				list.put("feedItems", new JSONArray().put(items.get(shakes++ % items.length())));
			return reply(list, "Nothing to shake for " + q.get("ActionID"));
		}
		case "content/show": {
			JSONObject show = entry("shows", q.get("ActionID") + ":" + q.get("PageKey"), q);
			return reply(show != null ? show : entry("shows", q.get("ActionID"), q), "There is no page " + q.get("ActionID"));
		}
		case "content/replylist":
			return replies(entry("replies", q.get("ID"), q), q);
		case "content/actionitems": {
			JSONObject groups = data.optJSONObject("groups");
			Object items = groups == null ? null : fill(groups.opt(String.valueOf(q.get("GID"))), q);
			return reply(items == null ? null : new JSONObject().put("items", items), "There is no action group " + q.get("GID"));
		}
		case "content/actionitem": {
			JSONObject item = entry("actionItems", q.get("ItemID"), q);
			return reply(item == null ? null : new JSONObject().put("actionItem", item), "There is no action " + q.get("ItemID"));
		}
		case "content/newcheck":
			return news(q);
		case "action/show":
			return reply(entry("actions", q.get("ActionID"), q), "There is no action page " + q.get("ActionID"));
		case "pay/payget":
			return reply(entry("payOrders", q.get("ActionID"), q), "There is no order for " + q.get("ActionID"));
		case "utility/update":
			return reply((JSONObject) fill(data.optJSONObject("update"), q), "No update information");
		}
		if (page.startsWith("passport/"))
			synchronized (accounts) {
				return account(page.substring(9), q);
			}
		if (path.startsWith("files/")) {
			File file = new File(dir, path);
			return file.isFile() ? file : null;
		}
		JSONObject html = data.optJSONObject("html");
		return html == null || !html.has(path) ? null : fill(html.getString(path), q);
	}

	JSONObject entry(String collection, String key, Map<String, String> q) {
		JSONObject all = data.optJSONObject(collection);
		return all == null ? null : (JSONObject) fill(all.optJSONObject(String.valueOf(key)), q);
	}

	/** A copy of v with "{B}" and "{Name}" filled in all its strings. */
	Object fill(Object v, Map<String, String> q) {
		try {
			if (v instanceof JSONObject) {
				JSONObject copy = new JSONObject();
				for (Iterator<String> it = ((JSONObject) v).keys(); it.hasNext();) {
					String key = it.next();
					copy.put(key, fill(((JSONObject) v).get(key), q));
				}
				return copy;
			}
			if (v instanceof JSONArray) {
				JSONArray copy = new JSONArray();
				for (int i = 0; i < ((JSONArray) v).length(); i++)
					copy.put(fill(((JSONArray) v).get(i), q));
				return copy;
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		if (!(v instanceof String))
			return v;
		Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher((String) v);
		StringBuffer out = new StringBuffer();
		while (m.find()) {
			String value = m.group(1).equals("B") ? base : q.get(m.group(1));
			m.appendReplacement(out, Matcher.quoteReplacement(value != null ? value : m.group()));
		}
		return m.appendTail(out).toString();
	}

	/** payload with its status; no payload = failure with message. */
	JSONObject reply(JSONObject payload, String message) throws Exception {
		JSONObject r = payload == null ? new JSONObject() : payload;
		JSONObject status = new JSONObject().put("success", payload != null).put("message", payload == null ? message : "")
				.put("title", "").put("read", false).put("actions", new JSONArray());
		JSONObject own = r.optJSONObject("status");
		if (own != null)
			for (Iterator<String> it = own.keys(); it.hasNext();) {
				String key = it.next();
				status.put(key, own.get(key));
			}
		return r.put("status", status);
	}

	JSONObject list(JSONObject list, Map<String, String> q, String missing) throws Exception {
		if (list == null)
			return reply(null, missing);
		int size = number(q.get("PageSize")) > 0 ? number(q.get("PageSize")) : list.optInt("pageSize", 0);
		String word = q.get(list.optString("searchParam", "-"));
		int page = Math.max(1, number(q.get("Page"))), count = 0;
		for (String key : new String[] { "feedItems", "imageItems" }) {
			JSONArray items = list.optJSONArray(key), kept = new JSONArray();
			for (int i = 0; items != null && i < items.length(); i++)
				if (word == null || items.getJSONObject(i).optString("title").contains(word))
					kept.put(items.get(i));
			count = Math.max(count, kept.length());
			list.put(key, slice(kept, page, size));
		}
		list.remove("pageSize");
		list.remove("searchParam");
		return reply(list.put("paging", paging(page, count, size)), null);
	}

	JSONObject replies(JSONObject entry, Map<String, String> q) throws Exception {
		if (entry == null)
			return reply(null, "There are no replies to " + q.get("ID"));
		JSONArray items = entry.optJSONArray("2".equals(q.get("Kind")) ? "comments" : "forwards");
		items = items == null ? new JSONArray() : items;
		int page = Math.max(1, number(q.get("Page"))), size = entry.optInt("pageSize", 10);
		JSONObject paging = paging(page, items.length(), size);
		JSONObject list = new JSONObject().put("items", slice(items, page, size));
		if (page < paging.getInt("pageCount"))
			list.put("nextPage", String.valueOf(page + 1));
		return reply(new JSONObject().put("paging", paging).put("content", new JSONObject().put("list", list)), null);
	}

	static JSONObject paging(int page, int count, int size) throws Exception {
		return new JSONObject().put("page", page).put("pageCount", size <= 0 ? 1 : Math.max(1, (count + size - 1) / size));
	}

	static JSONArray slice(JSONArray items, int page, int size) throws Exception {
		JSONArray part = new JSONArray();
		int from = size <= 0 ? (page == 1 ? 0 : items.length()) : (page - 1) * size;
		for (int i = from; i < items.length() && (size <= 0 || i < from + size); i++)
			part.put(items.get(i));
		return part;
	}

	JSONObject news(Map<String, String> q) throws Exception {
		JSONArray news = data.optJSONArray("news");
		long last = number(q.get("LastID")), top = last;
		JSONObject r = new JSONObject().put("newCount", 0).put("content", "");
		for (int i = 0; news != null && i < news.length(); i++) {
			JSONObject item = (JSONObject) fill(news.getJSONObject(i), q);
			long id = Long.parseLong(item.getString("id"));
			if (id > last) {
				r.put("newCount", r.getInt("newCount") + 1);
				if (id > top)
					r.put("content", item.optString("content")).put("zhuiType", item.optInt("zhuiType"))
							.put("zhuiId", item.optInt("zhuiId"));
			}
			top = Math.max(top, id);
		}
		return reply(r.put("lastId", String.valueOf(top)), null);
	}

	JSONObject account(String page, Map<String, String> q) throws Exception {
		String user = userOf(q.get("LoginStr"));
		String name = page.equals("userlogin") ? q.get("u") : page.equals("userreg") ? q.get("UserName") : q.get("NewUserName");
		String password = page.equals("userlogin") ? q.get("p") : q.get("PassWord");
		switch (page) {
		case "userlogin":
			if (name == null || password == null || !password.equals(accounts.get(name)))
				return reply(null, "Wrong user name or password");
			break;
		case "userreg":
			if (name == null || name.isEmpty() || password == null || password.isEmpty())
				return reply(null, "Enter a user name and a password");
			if (accounts.containsKey(name))
				return reply(null, "The user name " + name + " is taken");
			accounts.put(name, password);
			break;
		case "usernameedit":
			if (user == null)
				return reply(null, "Please log in first");
			if (!accounts.get(user).equals(password))
				return reply(null, "Wrong password");
			if (name == null || name.isEmpty() || accounts.containsKey(name))
				return reply(null, "The user name " + name + " is taken");
			accounts.put(name, accounts.remove(user));
			return reply(new JSONObject().put("loginStr", loginStr(name))
					.put("status", new JSONObject().put("message", "Your user name is now " + name)), null);
		case "userpswedit":
			if (user == null)
				return reply(null, "Please log in first");
			if (!accounts.get(user).equals(q.get("OldPassWord")))
				return reply(null, "The old password is wrong");
			if (q.get("NewPassWord") == null || q.get("NewPassWord").isEmpty())
				return reply(null, "Enter a new password");
			accounts.put(user, q.get("NewPassWord"));
			return reply(new JSONObject().put("status", new JSONObject().put("message", "The password is changed")), null);
		default:
			return null;
		}
		return reply(new JSONObject().put("loginStr", loginStr(name)), null);
	}

	// the app keeps its login string when the password changes, so only the name goes into it
	String loginStr(String name) {
		return name + ":" + Integer.toHexString((name + "\n" + base).hashCode());
	}

	String userOf(String loginStr) {
		String name = loginStr == null || loginStr.indexOf(':') < 0 ? "" : loginStr.substring(0, loginStr.lastIndexOf(':'));
		return accounts.containsKey(name) && loginStr(name).equals(loginStr) ? name : null;
	}

	Object image(Map<String, String> q) throws Exception {
		String u = q.containsKey("U") ? q.get("U") : "";
		File file = new File(dir, "files/" + u.substring(u.lastIndexOf('/') + 1));
		if (!file.isFile()) {
			File[] own = new File(dir.getParentFile(), "images").listFiles();
			Arrays.sort(own);
			file = own[Math.abs(u.hashCode() % own.length)];
		}
		int width = number(q.get("LimitWidth")), height = number(q.get("LimitHeight"));
		BufferedImage image = ImageIO.read(file);
		if ("1".equals(q.get("ShowOrg")) || image == null || width <= 0 && height <= 0)
			return file;
		double scale = Math.min(width > 0 ? (double) width / image.getWidth() : Double.MAX_VALUE,
				height > 0 ? (double) height / image.getHeight() : Double.MAX_VALUE);
		BufferedImage scaled = new BufferedImage(Math.max(1, (int) (image.getWidth() * scale)),
				Math.max(1, (int) (image.getHeight() * scale)), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = scaled.createGraphics();
		g.drawImage(image, 0, 0, scaled.getWidth(), scaled.getHeight(), null);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(scaled, "png", out);
		return out.toByteArray();
	}

	static int number(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
