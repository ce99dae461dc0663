package unnamed;

import java.util.ArrayList;

/**
 * The actions of an action group (content/ActionItems), or the one action of content/ActionItem.
 */
public class WeiboListResult extends JsonModel {
	private static final long serialVersionUID = 1L;

	public ActionMenu status = new ActionMenu();
	/**
	 * items is filled for ActionItems and actionItem for ActionItem. items starts empty and
	 * actionItem starts null.
	 */
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	public ActionItem actionItem;
}
