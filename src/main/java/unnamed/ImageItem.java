package unnamed;

/**
 * An image entry of a list page (content/List imageItems).
 */
public class ImageItem extends JsonModel {
	private static final long serialVersionUID = 1L;

	/**
	 * These fields start as "" so that a reply without the key leaves empty text rather than null.
	 */
	public String title = "";
	public String imageUrl = "";
	public String extraParams = "";
}
