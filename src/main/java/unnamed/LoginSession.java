package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.ralrotra.client168650.R;

/**
 * The session of the logged-in user; an empty login string means logged out. Also builds the
 * server address and the session part of every request.
 */
public class LoginSession {

	/**
	 * Static and shared by the whole app. "" means logged out, and RefreshTask reloads it from the
	 * "login" preferences.
	 */
	public static String loginStr = "";

	// extension of the server's pages
	public static String pageExt = "aspx";

	/** Base URL without a trailing "/": the given server, or the app's own (string server_url). */
	public static String getServerUrl(Context ctx, String server) {
		String url = server != null && !server.equals("") ? server : ctx.getString(R.string.server_url);
		return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
	}

	/** "&ItemID=<app id>&LoginStr=<login string>", appended to every request. */
	public static String getQueryString(Context ctx) {
		try {
			// The login string is URL-encoded; the item id is sent as written.
			return "&ItemID=" + ctx.getString(R.string.itemid) + "&LoginStr=" + URLEncoder.encode(loginStr, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			// UTF-8 is always supported, so this cannot happen in practice.
			throw new RuntimeException(e);
		}
	}
}
