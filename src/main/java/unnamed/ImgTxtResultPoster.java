/*
 * UI-thread handler for a page load whose status reports failure; it passes the status to the
 * activity's showStatus.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

final class ImgTxtResultPoster implements java.lang.Runnable {

	private ImgTxtLoader loader;
	private ActionMenu result;
	private String message;

	ImgTxtResultPoster(ImgTxtLoader loader, ActionMenu result, String message) {
		this.loader = loader;
		this.result = result;
		this.message = message;
	}

	public final void run() {
		// showStatus receives the whole status object, not just the message held in this runnable.
		this.loader.activity.showStatus(this.loader.activity, this.result);
		ArrayList list = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", this.message);
		list.add(map);
	}
}
