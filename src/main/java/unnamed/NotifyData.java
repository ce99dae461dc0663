package unnamed;

/**
 * What a new-content notice carries to the screen it opens.
 */
public class NotifyData extends JsonModel {
	private static final long serialVersionUID = 1L;

	public int scid;
	public int softId;
	public int zhuiType;
	public int zhuiId;
	/**
	 * A long field accepts integer text only, so "5.0" fails the parse.
	 */
	public long newLastId;
	public String newContent = "";
}
