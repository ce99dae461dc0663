package unnamed;

import java.util.ArrayList;

/**
 * The status of every server reply: success, its message and title, and the actions offered when
 * it failed ("read" = no retry entry).
 */
public class ActionMenu extends JsonModel {
	private static final long serialVersionUID = 1L;

	public boolean success;
	public String message = "";
	public String title = "";
	public boolean read;
	/**
	 * The list is never null by default; when it is empty, there are no actions to offer.
	 */
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
}
