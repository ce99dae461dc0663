/*
 * Shows a failed full-list load on the UI thread: it opens the options dialog for the returned
 * ActionMenu and replaces the list's adapter with a single row holding the status message.
 */
package unnamed;

import cn.ralrotra.client168650.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class ListTextUpdater implements Runnable {
	private FullListLoadTask parent;
	private ActionMenu result;
	private String msg;

	ListTextUpdater(FullListLoadTask parent, ActionMenu result, String msg) {
		this.parent = parent;
		this.result = result;
		this.msg = msg;
	}

	public final void run() {
		parent.activity.showOptionsDialog(parent.activity, result);
		ArrayList<Map<String, String>> contentList = new ArrayList<Map<String, String>>();
		HashMap<String, String> itemMap;
		
		{
			// One map with key "text" makes one row; the key matches the from-array below, so the
			// message binds to the row's text view.
			itemMap = new HashMap<String, String>();
			itemMap.put("text", msg);
			contentList.add(itemMap);
		}

		SimpleListAdapter adapter = new SimpleListAdapter(parent.activity, contentList, R.layout.listitem_fulllist,
				new String[] { "text" }, new int[] { R.id.content_listitem_textview_fulllist});
		parent.activity.listView.setAdapter(adapter);
	}
}
