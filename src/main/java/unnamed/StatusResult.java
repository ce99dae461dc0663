package unnamed;

import org.json.JSONException;

/**
 * A reply that carries only its status (password change).
 */
public class StatusResult extends JsonModel {
	private static final long serialVersionUID = 1L;

	public ActionMenu status = new ActionMenu();

	public StatusResult(String json) throws JSONException {
		// A JSONException thrown by parse leaves the caller with no result object.
		parse(json);
	}
}
