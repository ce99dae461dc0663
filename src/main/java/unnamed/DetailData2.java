package unnamed;

/**
 * A post page: the post, its forward and comment lists and the two actions.
 */
public class DetailData2 extends JsonModel {
	private static final long serialVersionUID = 1L;

	public CommentItem mainItem = new CommentItem();
	public CommentList forwardList = new CommentList();
	public CommentList commentList = new CommentList();
	/**
	 * Both actions start null, unlike the lists, which start empty.
	 */
	public ActionItem commentAction;
	public ActionItem forwardAction;
}
