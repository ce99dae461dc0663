/*
 * Runs every second on the activity's scheduler and only posts a ProgressUpdateRunnable to the
 * activity's handler, so the UI update runs on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client168650.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
	final MediaPreparedListener listener;
	ProgressTimerTask(MediaPreparedListener l){
		listener = l;
	}
	
	public final void run() {
		MediaPlayerActivity.getHandler(listener.activity).post(new ProgressUpdateRunnable(this));
	}
}
