package unnamed;

/**
 * Look of one block of a module page, as the server sends it.
 */
public class ModuleStyle extends JsonModel {
	private static final long serialVersionUID = 1L;

	/** Cells per row; 0 or less = full width. */
	public int columnCount;
	/** Image ratio: 0/5 1000:1618, 1 1:1, 2 4:3, 3 2:1, 4 16:9, 6 6:1, 7 3:1, else 4:3. */
	public int layoutType;
	/**
	 * These are ARGB ints, for example 0xFF333333 is opaque grey. The JSON must send a number,
	 * because a "#rrggbb" text fails to parse.
	 */
	public int textColor = 0xFF333333;
	public int selectedTextColor = 0xFFFF6600;
	/** 1 centre, 2 left, 3 right. */
	public int textAlign;
	/** 1/2/3 = 32/48/64 dp. */
	public int imageSize;
	/** 0 none, 1-7 plain, 8/9 striped rows. */
	public int bgStyle;
	/** 0 none, 1 primary, else secondary. */
	public int lineStyle;
	/**
	 * True only for JSON true, "true" or "1".
	 */
	public boolean hideTitle;
	/** Action URL with {zhuiword} for the typed word. */
	public String searchUrl = "";
	/** Name of the jigsaw layout. */
	public String styleId = "";
}
