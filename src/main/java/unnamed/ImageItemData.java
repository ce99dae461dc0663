/*
 * Image item subtype that adds only its own serialization version.
 */
package unnamed;

public final class ImageItemData extends ImageItem {
	private static final long serialVersionUID = 6743961097064079874L;
}
