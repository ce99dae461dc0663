package unnamed;

import java.util.ArrayList;

/**
 * The related items of a person page and the action of its "more" row.
 */
public class RelatedListInfo extends JsonModel {
	private static final long serialVersionUID = 1L;

	/**
	 * An empty list when absent; moreAction stays null instead.
	 */
	public ArrayList<FeedItem> items = new ArrayList<FeedItem>();
	public ActionItem moreAction;
}
