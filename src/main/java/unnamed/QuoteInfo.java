package unnamed;

/**
 * A quoted box of a related-list row.
 */
public class QuoteInfo extends JsonModel {
	private static final long serialVersionUID = 1L;

	/**
	 * Every field defaults to "" rather than null.
	 */
	public String title = "";
	public String content = "";
	public String image = "";
	public String name = "";
	public String phone = "";
}
