package unnamed;

/**
 * Row and line colours of a module page.
 */
public class ColorSchema extends JsonModel {
	private static final long serialVersionUID = 1L;

	/**
	 * Colours are packed ARGB ints; every default is fully opaque (alpha 0xFF).
	 */
	public int primaryEvenColor = 0xFFFFFFFF;
	public int primaryOddColor = 0xFFF2F2F2;
	public int secondaryEvenColor = 0xFFEAF2FA;
	public int secondaryOddColor = 0xFFD8E6F4;
	public int primaryLineColor = 0xFFCCCCCC;
	public int secondaryLineColor = 0xFF8AB0D8;
}
