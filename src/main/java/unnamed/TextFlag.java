package unnamed;

/**
 * Holds a text with an enabled flag for display.
 */
public final class TextFlag {
	public String text = "";
	public boolean enabled = false;
	
	/**
	 * The visible argument is accepted but never stored.
	 */
	public TextFlag(String t, boolean visible, boolean e) {
		this.text = t;
		this.enabled = e;
	}
}
