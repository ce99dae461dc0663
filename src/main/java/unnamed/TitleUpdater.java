/*
 * Sets the activity's window title from the loader's HTML title after a successful full-list load.
 */
package unnamed;

import android.text.Html;

final class TitleUpdater implements Runnable {
	private FullListLoadTask parent;

	TitleUpdater(FullListLoadTask parent) {
		this.parent = parent;
	}

	public final void run() {
		parent.activity.setTitle(Html.fromHtml(parent.activity.loader.title));
	}
}
