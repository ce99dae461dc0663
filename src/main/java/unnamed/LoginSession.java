package unnamed;

/**
 * The session of the logged-in user; an empty login string means logged out.
 */
public class LoginSession {

	public static String loginStr = "";
}
