/*
 * Holds the parsed commodity page as nested JsonModel parts: the commodity with its own button, a
 * text link, an extra button, an image link and the grid's items. The nested parts, strings and
 * lists start non-null with empty defaults.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A commodity page: the commodity, a text link, an extra button, an image link and the picture
 * grid.
 */
public class DetailData extends JsonModel {
	private static final long serialVersionUID = 1L;

	public Commodity commodity = new Commodity();
	public TextLink textLink = new TextLink();
	public ExtraButton extraButton = new ExtraButton();
	public ImageLink imageLink = new ImageLink();
	public ArrayList<ImageItem> galleryItems = new ArrayList<ImageItem>();

	public static class Commodity extends JsonModel {
		private static final long serialVersionUID = 1L;
		/**
		 * This is an empty array by default, so a commodity without pictures gives length 0 rather
		 * than null.
		 */
		public String[] pictures = new String[0];
		/**
		 * This action field, and the ones in the link and button parts, have no default and stay
		 * null unless set.
		 */
		public ActionItem action;
		public String name = "";
		public String price = "";
		public String summary = "";
		public String originalPrice = "";
		public String promotion = "";
		public String sales = "";
		public String remark = "";
		public Button button = new Button();
	}

	public static class Button extends JsonModel {
		private static final long serialVersionUID = 1L;
		public boolean visible;
		public boolean disabled;
		public String label = "";
		public int style;
	}

	public static class TextLink extends JsonModel {
		private static final long serialVersionUID = 1L;
		public ActionItem action;
		public String title = "";
		public String content = "";
		public String hint = "";
	}

	public static class ExtraButton extends JsonModel {
		private static final long serialVersionUID = 1L;
		public ActionItem action;
		public Button button = new Button();
	}

	public static class ImageLink extends JsonModel {
		private static final long serialVersionUID = 1L;
		public ActionItem action;
		public String title = "";
		public String imageUrl = "";
		public String icon = "";
	}
}
