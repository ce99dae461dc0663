package unnamed;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Reports, off the UI thread, that a web page has finished loading. No report endpoint is known,
 * so the report goes to the log.
 */
public class PageFinishedTracker extends AsyncTask<Object, Void, Void> {

	private final String url;
	private final int kind;

	public PageFinishedTracker(Context context, String url, int kind) {
		this.url = url;
		this.kind = kind;
	}

	public void start(Object... params) {
		// The thread pool keeps the report from queueing behind other AsyncTasks on the default
		// serial executor.
		executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
	}

	@Override
	protected Void doInBackground(Object... params) {
		AppHelper.log("PageFinished", kind + " " + url);
		return null;
	}
}
