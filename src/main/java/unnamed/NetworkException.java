package unnamed;

/**
 * Error entry shown as an image row holding only a title.
 */
public final class NetworkException extends ImageItem
{
	private static final long serialVersionUID = -7839830289773029825L;

	NetworkException(String title)
	{
		this.title = title;
	}
}
