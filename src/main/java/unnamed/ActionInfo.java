package unnamed;

/**
 * Plain data holder for one action entry. Every field starts non-null: false, an empty string or
 * OTHER.
 */
public final class ActionInfo
{
	public Boolean enabled = false;
	public String  title   = "";
	public String  content = "";
	public ActionType type = ActionType.OTHER;
	public String szActionInfo = "";
	public Boolean  pinned = false;
	// group id of an action group
	public String time = "";

	/**
	 * construct method
	 * */
	public ActionInfo() {
		super();
	}
}
