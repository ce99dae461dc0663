/*
 * Holds one post parsed through JsonModel, with nested user and image parts; a forward nests its
 * source post in forwarded.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A post, forward or comment: author, texts, picture, the forwarded post and its counts.
 */
public class CommentItem extends JsonModel {
	private static final long serialVersionUID = 1L;

	public User user = new User();
	public ArrayList<String> contents = new ArrayList<String>();
	public Image image = new Image();
	/**
	 * Unlike user and image, this has no default, so it stays null unless the data sets it.
	 */
	public CommentItem forwarded;
	public int forwardCount;
	public int commentCount;
	public String time = "";

	public static class User extends JsonModel {
		private static final long serialVersionUID = 1L;
		public String avatarUrl = "";
		public String name = "";
		public ActionItem action;
	}

	public static class Image extends JsonModel {
		private static final long serialVersionUID = 1L;
		public String url = "";
	}
}
