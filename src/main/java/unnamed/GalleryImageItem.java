/*
 * Subtype of ImageItem that adds only its own serialization version id.
 */
package unnamed;

public final class GalleryImageItem extends ImageItem {
    private static final long serialVersionUID = -892905031929311426L;
}
