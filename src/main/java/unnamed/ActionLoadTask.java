/*
 * Worker-thread body that downloads an action page into activity.page and hands each outcome to
 * the activity's handler: an error runnable for a failed status or an exception, otherwise a page
 * refresher.
 */
package unnamed;

import android.os.Looper;

import cn.ralrotra.client168650.ActionActivity;

public final class ActionLoadTask implements Runnable {
	final ActionActivity activity;

	public ActionLoadTask(ActionActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// The looper is prepared and stored so this thread has its own message queue;
		// Looper.loop() below runs only after a successful load.
		Looper.prepare();
		activity.looper = Looper.myLooper();

		try {
			
			
			// 准备URL
			int actionID = activity.action.actionId;
			int zid = activity.action.zid;
			String sourceID = activity.action.sourceId;
			String extraUrl = activity.action.extraParams;
			String ur = LoginSession.getServerUrl(activity, activity.action.server) + "/action/Show." + LoginSession.pageExt
					+ "?ActionID=" + actionID + "&ZID=" + zid
					+ LoginSession.getQueryString(activity);

			if (sourceID != null) {
				ur += "&SourceID=" + sourceID;
			}

			if (extraUrl != null)
				ur += extraUrl;

			// The fourth argument is true only when cacheTime is zero or positive.
			activity.page = new ResponseHolder(HttpFileDownloader.fetch(activity, ur,
					activity.action.cacheTime, activity.action.cacheTime >= 0, false));
			activity.progressDialog.dismiss();

			if (!activity.page.status.success) {
				final ActionMenu result = activity.page.status;
				activity.handler.post(new ActionResultErrorTask(this, result));
				
				return;
			}
			
		} catch (Exception e) {
			activity.progressDialog.dismiss();
			activity.handler.post(new ActionLoadErrorTask(this, e));
			
			return;
		}

		activity.handler.post(new ActionPageRefresher(this));
		
		
		Looper.loop();
		// Reached only after the looper is quit, so finished stays false while the loop runs.
		activity.finished = true;
	}

}
