package unnamed;

import org.json.JSONException;

/**
 * Update info (utility/Update): the newest version, what is new, and where to get it.
 */
public class ResponseInfo extends JsonModel {
	private static final long serialVersionUID = 1L;

	public ActionMenu status = new ActionMenu();
	public String version = "";
	public String summary = "";
	public String url = "";

	public ResponseInfo(String json) throws JSONException {
		// Throws when the reply is null or is not a JSON object.
		parse(json);
	}
}
