/*
 * Holds an action page parsed from JSON by the constructor; a reply that is not valid JSON throws
 * JSONException, so no half-built object is returned.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * An action page (action/Show): status, title, contents and buttons.
 */
public class ResponseHolder extends JsonModel {
	private static final long serialVersionUID = 1L;

	public ActionMenu status = new ActionMenu();
	public String title = "";
	public ArrayList<PageContent> contents = new ArrayList<PageContent>();
	public ArrayList<ActionItem> buttons = new ArrayList<ActionItem>();

	public ResponseHolder(String json) throws JSONException {
		parse(json);
	}
}
