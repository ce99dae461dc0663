/*
 * Image-list row used as the trailing load-more placeholder in the hidden list.
 */
package unnamed;

public final class LoadingFooter extends ImageItem
{
	private static final long serialVersionUID = -7839830289773029825L;

	LoadingFooter(String title)
	{
		this.title = title;
	}
}
