/*
 * Plain holder of a text with visible and enabled flags, all set by the constructor.
 */
package unnamed;

public final class TextFlag {
	public String text = "";
	public boolean enabled = false;
	public boolean visible = false;
	
	public TextFlag(String t, boolean visible, boolean e) {
		this.text = t;
		this.visible = visible;
		this.enabled = e;
	}
}
