package unnamed;

import org.json.JSONException;

/**
 * Reply of login, register and username change: the status and the new login string.
 */
public class LoginResponse extends JsonModel {
	private static final long serialVersionUID = 1L;

	public ActionMenu status = new ActionMenu();
	public String loginStr = "";

	public LoginResponse(String json) throws JSONException {
		// Throws when the reply is null or is not a JSON object.
		parse(json);
	}
}
