/*
 * Holds every kind of content/Show or ReplyList reply in one model. JsonModel.fill sets only the
 * fields whose keys the reply contains, so the parts belonging to other page kinds keep their
 * empty defaults. Readers pick the part that matches the page they show.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of content/Show (article, commodity, post or person page) or of content/ReplyList.
 */
public class PageResult extends JsonModel {
	private static final long serialVersionUID = 1L;

	public ActionMenu status = new ActionMenu();
	public String title = "";
	public ArrayList<ActionItem> menuItems = new ArrayList<ActionItem>();
	public Paging paging = new Paging();
	// article page
	public String heading = "";
	public String subheading = "";
	public String sourceText = "";
	public String htmlBody = "";
	public String url = "";
	public String currentUrl = "";
	/**
	 * Elements are read as ContentElement from the type argument; a missing key leaves an empty
	 * list.
	 */
	public ArrayList<ContentElement> elements = new ArrayList<ContentElement>();
	// commodity page (info.setting), post page (info.body)
	public Info info = new Info();
	// person page
	public Body body = new Body();
	// replies
	public Content content = new Content();

	public static class Info extends JsonModel {
		private static final long serialVersionUID = 1L;
		public DetailData setting = new DetailData();
		public DetailData2 body = new DetailData2();
	}

	public static class Body extends JsonModel {
		private static final long serialVersionUID = 1L;
		public PersonPageData personData = new PersonPageData();
	}

	public static class Content extends JsonModel {
		private static final long serialVersionUID = 1L;
		public CommentList list = new CommentList();
	}
}
