package unnamed;

/**
 * An action written as a URL: "action:ActionType=..&ActionID=..", a Jump.aspx link with the same
 * keys (or GID for an action group), or a plain web address (= a web page action, type 5).
 * Keys other than ActionType, ActionID, ZID, SourceID and GID go to extraParams as "&key=value".
 */
public class ActionUrl {
	public int actionType;
	public int actionId;
	public int zid;
	public String sourceId = "";
	public String gid = "";
	public String extraParams = "";
	public String linkUrl = "";

	public ActionUrl(String url) {
		String query = url.startsWith("action:") ? url.substring(7) : url;
		// Only the part after the first '?' is parsed. Without a '?', an http or https address is
		// a web page, and anything else is read as the key list itself.
		if (query.indexOf('?') >= 0)
			query = query.substring(query.indexOf('?') + 1);
		else if (query.startsWith("http:") || query.startsWith("https:")) {
			actionType = 5;
			// linkUrl is the whole url as given, not the stripped query.
			linkUrl = url;
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			// Empty pairs from "&&" or a trailing "&" are skipped.
			if (pair.length() == 0)
				continue;
			String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
			// Keys match in any case, and values are not URL-decoded. A missing or non-numeric
			// ActionType, ActionID or ZID throws NumberFormatException.
			// "ActionType=4&ActionID=12&Kind=1" gives type 4, id 12 and extraParams "&Kind=1".
			if (key.equalsIgnoreCase("ActionType"))
				actionType = Integer.parseInt(value);
			else if (key.equalsIgnoreCase("ActionID"))
				actionId = Integer.parseInt(value);
			else if (key.equalsIgnoreCase("ZID"))
				zid = Integer.parseInt(value);
			else if (key.equalsIgnoreCase("SourceID"))
				sourceId = value;
			else if (key.equalsIgnoreCase("GID"))
				gid = value;
			else
				extraParams += "&" + pair;
		}
	}
}
