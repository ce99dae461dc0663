package unnamed;

/**
 * Page position of a list reply: the page sent and the number of pages.
 */
public class Paging extends JsonModel {
	private static final long serialVersionUID = 1L;

	/**
	 * Both are 0 when the reply leaves the keys out.
	 */
	public int page;
	public int pageCount;
}
