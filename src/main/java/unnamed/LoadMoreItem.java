/*
 * Feed row used as the trailing load-more placeholder in the full list.
 */
package unnamed;

public final class LoadMoreItem extends FeedItem2
{
	private static final long serialVersionUID = -2381610036765268920L;

	LoadMoreItem(String title)
	{
		this.title = title;
	}
}
