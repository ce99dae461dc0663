package unnamed;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * A module page (content/DynaPage): either its HTML, or its background and blocks.
 */
public class DynaPageData extends JsonModel {
	private static final long serialVersionUID = 1L;

	public ActionMenu status = new ActionMenu();
	public String html = "";
	/**
	 * Packed ARGB int; the default 0 is fully transparent.
	 */
	public int backgroundColor;
	public String backgroundImage = "";
	public ArrayList<Module> modules = new ArrayList<Module>();
	public ColorSchema colorSchema = new ColorSchema();

	public DynaPageData() {
	}

	/**
	 * Throws JSONException on input that cannot be parsed.
	 */
	public DynaPageData(String json) throws JSONException {
		parse(json);
	}

	/** One block of the page: its type (a ModulePageLayout$X piece), title, style and items. */
	public static class Module extends JsonModel {
		private static final long serialVersionUID = 1L;
		public String type = "";
		public String title = "";
		/** Index of the selected item (text labels); -1 none. */
		public int selected = -1;
		public ModuleStyle style = new ModuleStyle();
		public ArrayList<FeedItem> items = new ArrayList<FeedItem>();
	}
}
