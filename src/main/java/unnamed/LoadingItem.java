package unnamed;

/**
 * The trailing "load more" row of a reply list; tapping it fetches the next page.
 */
public final class LoadingItem {
	/**
	 * ReplyAdapter shows this text in the name field, with the avatar hidden.
	 */
	public final String text;

	public LoadingItem(String text) {
		this.text = text;
	}
}
