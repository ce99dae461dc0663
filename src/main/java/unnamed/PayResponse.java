package unnamed;

import org.json.JSONException;

/**
 * A pay order (pay/PayGet): the order text and its signature key.
 */
public class PayResponse extends JsonModel {
	private static final long serialVersionUID = 1L;

	public ActionMenu status = new ActionMenu();
	public String orderInfo = "";
	public String signKey = "";

	/**
	 * Throws when the reply is null or is not a JSON object.
	 */
	public PayResponse(String json) throws JSONException {
		parse(json);
	}
}
