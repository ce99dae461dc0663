package unnamed;

/**
 * One content block of an action page (action/Show contents); its fields come with the action
 * page.
 */
public class PageContent extends JsonModel {
	private static final long serialVersionUID = 1L;
	// 0 text, 1 input field (sent under name), 2 photo taken with the camera
	public int type;
	/**
	 * Empty by default, so a block missing a key shows "" rather than null.
	 */
	public String name = "";
	public String title = "";
	public String value = "";
}
