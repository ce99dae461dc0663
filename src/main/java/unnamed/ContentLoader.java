package unnamed;

import java.util.ArrayList;

/**
 * A list page of the server (content/List): its title, paging, menu and items.
 */
public class ContentLoader extends JsonModel {
	private static final long serialVersionUID = 1L;

	public ActionMenu status = new ActionMenu();
	public String title = "";
	public Paging paging = new Paging();
	public ArrayList<ActionItem> menuItems = new ArrayList<ActionItem>();
	/**
	 * GalleryListUpdater uses the image items only when this list is empty.
	 */
	public ArrayList<FeedItem2> feedItems = new ArrayList<FeedItem2>();
	public ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
}
