/*
 * Checks for an app update on a background thread. It fetches the Update page with the session
 * query string, parses the reply into a ResponseInfo, and posts one runnable to the activity's
 * handler. That is a dialog with the current and latest versions and the change summary, a toast
 * with the status message, or a toast with the exception message.
 */
package unnamed;

import cn.ralrotra.client168650.OptionListActivity;
import cn.ralrotra.client168650.R;

final class UpdateTask implements Runnable {
	final CheckUpdateListener listener;

	UpdateTask(CheckUpdateListener arg) {
		listener = arg;
	}

	public final void run() {
		try {
			OptionListActivity context = listener.adapter.activity;

			String url = LoginSession.getServerUrl(context, "")
					+ "/utility/Update."
					+ LoginSession.pageExt
					+ "?"
					+ LoginSession.getQueryString(context);

			String response = HttpFileDownloader.fetch(context, url, 0, true, true);

			ResponseInfo result = new ResponseInfo(response);
			if (result.status.success) {
				String message = listener.adapter.activity.getString(R.string.current_version)
						+ "\uff1a"
						+ listener.adapter.activity
								.getString(R.string.app_version)
						+ "\n"
						+ listener.adapter.activity.getString(R.string.latest_version)
						+ "\uff1a"
						+ result.version
						+ "\n"
						+ listener.adapter.activity.getString(R.string.whats_new)
						+ "\uff1a" + result.summary;

				// The download URL goes into the dialog runnable, so the download button opens it.
				String url1 = result.url;
				listener.adapter.activity.handler
						.post(new UpdateDialogRunnable(this, message, url1));
			} else {
				listener.adapter.activity.handler.post(new ShowResultToastRunnable(this,
						result));
			}
		} catch (Exception e) {
			listener.adapter.activity.handler.post(new ShowErrorToastRunnable(this, e));
		}
	}
}
