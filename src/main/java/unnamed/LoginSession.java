package unnamed;

/**
 * The session of the logged-in user; an empty login string means logged out.
 */
public class LoginSession {

	public static String loginStr = "";
	// placeholder until area 03 lands
	public static String pageExt = "aspx";
	public static String getServerUrl(android.content.Context c, String server) { return server; }
}
