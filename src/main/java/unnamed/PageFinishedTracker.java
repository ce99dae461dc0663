// placeholder until area 03 lands
package unnamed;

import android.content.Context;

public class PageFinishedTracker {
	public PageFinishedTracker(Context context, String url, int kind) {
	}

	public void start(Object... params) {
	}
}
