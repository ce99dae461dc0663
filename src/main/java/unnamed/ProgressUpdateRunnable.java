/*
 * Refreshes the time label and progress bar from the player's position and duration, and skips the
 * update whenever the player is not playing.
 */
package unnamed;

import cn.ralrotra.client168650.MediaPlayerActivity;

final class ProgressUpdateRunnable implements Runnable {
	private ProgressTimerTask task;
	
	ProgressUpdateRunnable(ProgressTimerTask t){
		task = t;
	}
	
	public final void run() {
		if (!MediaPlayerActivity.getPlayer(task.listener.activity).isPlaying()) return;
		// The position is held as a float so the ratio is not truncated: 30000 ms of 120000 ms
		// with a maximum of 100 sets progress to 25.
		float sp = MediaPlayerActivity.getPlayer(task.listener.activity).getCurrentPosition();
		int tp = MediaPlayerActivity.getPlayer(task.listener.activity).getDuration();
		MediaPlayerActivity.getTimeView(task.listener.activity).setText(MediaPlayerActivity.formatTime((int)sp) + " / " + MediaPlayerActivity.formatTime(tp));
		MediaPlayerActivity.getProgressBar(task.listener.activity).setProgress((int)(sp / tp * MediaPlayerActivity.getProgressBar(task.listener.activity).getMax()));
	}
}
