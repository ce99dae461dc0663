package unnamed;

public final class ActionInfo
{
	public Boolean enabled = false;
	public String  title   = "";
	public String  content = "";
	public ActionType type = ActionType.OTHER;
	public String szActionInfo = "";
	public Boolean  pinned = false;

	/**
	 * construct method
	 * */
	public ActionInfo() {
		super();
	}
}
