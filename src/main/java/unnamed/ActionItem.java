package unnamed;

/**
 * One action of the server: what a tap runs (actionType picks the screen, see ActionHandler) and
 * how it is shown (title, display type).
 */
public class ActionItem extends JsonModel {
	private static final long serialVersionUID = 1L;

	public String title = "";
	// display kind: 1/10/11 pinned, 16 map card, 100-102 menu rows
	public int type;
	public boolean selected;
	public boolean isDefault;
	public boolean hidden;
	public int actionType;
	public int actionId;
	public int zid;
	public String sourceId = "";
	// raw "&key=value" pairs added to the request
	public String extraParams = "";
	// base URL of another server; "" = the app's own
	public String server = "";
	public String linkUrl = "";
	public String icon = "";
	/**
	 * Negative values make loadList and loadPage pass false as fetch's fourth argument. The
	 * default -1 does so too.
	 */
	public int cacheTime = -1;
	public int uiControl;
	public boolean requireLogin;
	public int code;
	public int mode;
	public int kind;

	public ActionItem() {
	}

	/**
	 * Only routing fields come from the URL. gid is not copied, and title, server and the flags
	 * keep their defaults.
	 */
	public ActionItem(ActionUrl url) {
		actionType = url.actionType;
		actionId = url.actionId;
		zid = url.zid;
		sourceId = url.sourceId;
		extraParams = url.extraParams;
		linkUrl = url.linkUrl;
	}
}
