package unnamed;

/**
 * One element of a content page built into HTML: its type (-5..8), layout, colours, text, picture
 * and target.
 */
public class ContentElement extends JsonModel {
	private static final long serialVersionUID = 1L;

	public int type;
	public boolean block;
	public boolean bold;
	public String textColor = "";
	public String backgroundColor = "";
	public String text = "";
	public String imageUrl = "";
	public String target = "";
	/**
	 * Unlike the string fields it is typed Object. Its default is still an empty string.
	 */
	public Object navTarget = "";
}
