/*
 * Holds one item parsed through JsonModel: its texts and picture names, an optional quote and
 * action, a list of further actions, and the nested target and weibo parts. The nested parts are
 * created with default instances down to the leaf strings, while quote and action start null.
 */
package unnamed;

import java.util.ArrayList;

/**
 * An item of a module page block or of a related list: texts, picture, its actions, and the
 * target / weibo parts some blocks show.
 */
public class FeedItem extends JsonModel {
	private static final long serialVersionUID = 1L;

	public String title = "";
	public String subtitle = "";
	public String summary = "";
	public String addDate = "";
	public String imageUrl = "";
	public String icon = "";
	public String image = "";
	public String address = "";
	public QuoteInfo quote;
	public ActionItem action;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public Target target = new Target();
	public Weibo weibo = new Weibo();

	public static class Target extends JsonModel {
		private static final long serialVersionUID = 1L;
		public int type;
		public TargetContent content = new TargetContent();
	}

	public static class TargetContent extends JsonModel {
		private static final long serialVersionUID = 1L;
		public Picture image = new Picture();
		public String thumbnail = "";
	}

	/**
	 * Shared by the target content's image and a weibo status's picture.
	 */
	public static class Picture extends JsonModel {
		private static final long serialVersionUID = 1L;
		public String src = "";
		public String sourceId = "";
	}

	public static class Weibo extends JsonModel {
		private static final long serialVersionUID = 1L;
		/** Weibo wall row: 1 weibo post, 2 forum thread, 3 shop item, else plain. */
		public int kind;
		public WeiboStatus status = new WeiboStatus();
		public Attachment attachment = new Attachment();
	}

	public static class WeiboStatus extends JsonModel {
		private static final long serialVersionUID = 1L;
		public String avatar = "";
		public String name = "";
		public String createTime = "";
		public String content = "";
		public int commentCount;
		public int forwardCount;
		public String reTweetName = "";
		public String reTweetContent = "";
		public Picture picture = new Picture();
		/**
		 * Only an id is kept for the retweet picture, unlike picture above, which holds a Picture
		 * with src and sourceId.
		 */
		public String reTweetPictureId = "";
	}

	public static class Attachment extends JsonModel {
		private static final long serialVersionUID = 1L;
		/**
		 * Only an id is stored, like reTweetPictureId, with no URL.
		 */
		public String pictureId = "";
	}
}
