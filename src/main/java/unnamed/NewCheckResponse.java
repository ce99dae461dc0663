package unnamed;

import org.json.JSONException;

/**
 * New-content check (content/NewCheck): newest id, how many are new, the notice text and what it
 * opens.
 */
public class NewCheckResponse extends JsonModel {
	private static final long serialVersionUID = 1L;

	public ActionMenu status = new ActionMenu();
	/**
	 * Kept as text; a numeric JSON id is stored as its string form.
	 */
	public String lastId = "0";
	public int newCount;
	public String content = "";
	public int zhuiType;
	public int zhuiId;

	public NewCheckResponse(String json) throws JSONException {
		parse(json);
	}
}
