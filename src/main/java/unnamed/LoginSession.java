package unnamed;

/**
 * The session of the logged-in user; an empty login string means logged out.
 */
public class LoginSession {

	public static String loginStr = "";
	public static String pageExt = "aspx"; // placeholder until area 03 lands

	public static String getServerUrl(android.content.Context ctx, String server) { // placeholder until area 03 lands
		return ctx.getString(cn.ralrotra.client168650.R.string.server_url);
	}

	public static String getQueryString(android.content.Context ctx) { // placeholder until area 03 lands
		return "&ItemID=" + ctx.getString(cn.ralrotra.client168650.R.string.itemid) + "&LoginStr=" + java.net.URLEncoder.encode(loginStr);
	}
}
