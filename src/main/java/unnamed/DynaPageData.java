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
	public int backgroundColor;
	public String backgroundImage = "";
	public ArrayList<Module> modules = new ArrayList<Module>();

	public DynaPageData() {
	}

	public DynaPageData(String json) throws JSONException {
		parse(json);
	}

	/** One block of the page: its style and its items. */
	public static class Module extends JsonModel {
		private static final long serialVersionUID = 1L;
		public ModuleStyle style;
		public ArrayList<FeedItem> items = new ArrayList<FeedItem>();
	}
}
