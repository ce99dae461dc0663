/*
 * Holds one list entry as the server sends it, filled by JsonModel.fill. Each public field takes
 * the value of the JSON key with its own name, and each nested class is itself a JsonModel read
 * from the object under its key. Every String starts as "" and every nested part as a new empty
 * object, so a missing or null key leaves a usable default, and readers such as ListAdapter
 * compare with "" and call size() without null checks. FullContent.guest is the one part that
 * stays null unless its key is present.
 */
package unnamed;

import java.util.ArrayList;

/**
 * An item of a list page (content/List feedItems): texts, picture, actions, and the parts the
 * full rows, image-text grid, gallery banner, map and shake cards show.
 */
public class FeedItem2 extends JsonModel {
	/**
	 * Pins the serialization version, since JsonModel is Serializable; without it the version
	 * would be computed from the class's shape.
	 */
	private static final long serialVersionUID = 1L;

	public String title = "";
	public String subtitle = "";
	public String summary = "";
	public String imageUrl = "";
	public String authorImageUrl = "";
	public String quote = "";
	public String fromText = "";
	/**
	 * Each element is read as an ActionItem, the type taken from the field's type argument.
	 * ListAdapter.onClick runs the first entry with isDefault set, or else entry 0, and ignores
	 * the tap when the list is empty.
	 */
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public FullView fullView = new FullView();
	public Style style = new Style();
	public Banner banner = new Banner();
	public Content content = new Content();

	public static class FullView extends JsonModel {
		private static final long serialVersionUID = 1L;
		/**
		 * Read from a JSON number, or parsed from a numeric string and truncated; an absent or
		 * null key leaves 0.
		 */
		public int type;
		public FullContent content = new FullContent();
	}

	public static class FullContent extends JsonModel {
		private static final long serialVersionUID = 1L;
		public String title = "";
		public String subtitle = "";
		public String price = "";
		public String count = "";
		public String tags = "";
		public String coverUrl = "";
		public String logoUrl = "";
		// null when the row has no guest: the full row then shows its logo (FullListAdapter)
		public Guest guest;
	}

	public static class Guest extends JsonModel {
		private static final long serialVersionUID = 1L;
		public String name = "";
		public String text = "";
		public String imageUrl = "";
	}

	public static class Style extends JsonModel {
		private static final long serialVersionUID = 1L;
		public int type;
		public Detail detail = new Detail();
	}

	public static class Detail extends JsonModel {
		private static final long serialVersionUID = 1L;
		public String image = "";
		public String title = "";
		public String price = "";
		public String oldPrice = "";
		public String label = "";
		public int tabStyle;
	}

	public static class Banner extends JsonModel {
		private static final long serialVersionUID = 1L;
		public int bannerType;
		public BannerInfo bannerInfo = new BannerInfo();
	}

	public static class BannerInfo extends JsonModel {
		private static final long serialVersionUID = 1L;
		public String image = "";
		public String title = "";
		public String subtitle = "";
		public String originalPrice = "";
	}

	public static class Content extends JsonModel {
		private static final long serialVersionUID = 1L;
		public MapItem mapItem = new MapItem();
		public Article article = new Article();
		public Post post = new Post();
		public Review review = new Review();
	}

	public static class MapItem extends JsonModel {
		private static final long serialVersionUID = 1L;
		public String latitude = "";
		public String longitude = "";
		public String title = "";
		public String name = "";
		public String address = "";
		public String price = "";
		public String phone = "";
		public String imageUrl = "";
	}

	public static class Article extends JsonModel {
		private static final long serialVersionUID = 1L;
		public String imageUrl = "";
		public String title = "";
		public String description = "";
	}

	public static class Post extends JsonModel {
		private static final long serialVersionUID = 1L;
		public String avatarUrl = "";
		public String name = "";
		public String text = "";
		public String imageUrl = "";
	}

	public static class Review extends JsonModel {
		private static final long serialVersionUID = 1L;
		public String imageUrl = "";
		public String title = "";
		public String subtitle = "";
		public String description = "";
		/**
		 * A JSON boolean is taken as is; otherwise only the strings "true" (any case) or "1" give
		 * true, and any other value gives false.
		 */
		public boolean starred;
	}
}
