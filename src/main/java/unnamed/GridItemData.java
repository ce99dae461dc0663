/*
 * Feed item subtype that adds only its own serialization version.
 */
package unnamed;

/**
 * 网格数据实体。
 */
public final class GridItemData extends FeedItem2 {
	private static final long serialVersionUID = 4928038244174773571L;
}
