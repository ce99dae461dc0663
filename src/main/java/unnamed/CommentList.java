package unnamed;

import java.util.ArrayList;

/**
 * A page of forwards or comments; nextPage is null on the last page.
 */
public class CommentList extends JsonModel {
	private static final long serialVersionUID = 1L;

	public ArrayList<CommentItem> items = new ArrayList<CommentItem>();
	/**
	 * While set, the forward tab adds a "load more" row and keeps this value.
	 */
	public String nextPage;
}
