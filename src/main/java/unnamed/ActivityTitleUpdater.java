/*
 * Pushes the activity's loaded page data into the title bar: the menu items go to the menu bar and
 * the title is rendered from HTML, provided pageData has been set.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client168650.CListGridActivity;
import cn.ralrotra.client168650.ContentActivityGroup;

public final class ActivityTitleUpdater implements java.lang.Runnable {

	private CListGridActivity activity;

	public ActivityTitleUpdater(CListGridActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// If no page has loaded yet, pageData is null and the runnable does nothing, so the title
		// bar keeps its current contents.
		if (this.activity.pageData != null) {
			// In inner mode the page is hosted inside ContentActivityGroup, so the group's static
			// menu bar and title text are updated rather than the activity's own.
			if (!this.activity.innerMode) {
				this.activity.menuBar.setListAdapter(this.activity, this.activity.pageData.menuItems);
				this.activity.titleText.setText(Html.fromHtml(this.activity.pageData.title));
			} else {
				ContentActivityGroup.menuBar.setListAdapter(this.activity, this.activity.pageData.menuItems);
				ContentActivityGroup.titleText.setText(Html.fromHtml(this.activity.pageData.title));
			}

		}
	}
}
