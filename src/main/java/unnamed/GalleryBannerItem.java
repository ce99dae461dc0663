/*
 * Subtype of FeedItem2 that adds nothing but its own serialization version id.
 */
package unnamed;

public final class GalleryBannerItem extends FeedItem2 {
    private static final long serialVersionUID = 8604898584680726441L;
}
