package unnamed;

/**
 * A button of a person page: its text, whether it can be tapped, and its action.
 */
public class ActionButtonInfo extends JsonModel {
	private static final long serialVersionUID = 1L;

	public String text = "";
	/**
	 * text defaults to "" while action starts null.
	 */
	public boolean enabled;
	public ActionItem action;
}
