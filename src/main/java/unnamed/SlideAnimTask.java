package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client168650.BaseActivityGroup;

/**
 * Slides the group's layouts over a distance in steps: execute(distance, step) moves by step
 * pixels (its sign is the direction) each tick until the distance is covered, the last step
 * clipped to what is left.
 */
public class SlideAnimTask extends AsyncTask<Integer, Integer, Void> {
	private BaseActivityGroup group;

	public SlideAnimTask(BaseActivityGroup group) {
		this.group = group;
	}

	@Override
	protected Void doInBackground(Integer... params) {
		// Example: execute(100, -30) publishes -30, -30, -30 and then -10, one step every 10 ms.
		int left = Math.abs(params[0]);
		int step = params[1];
		while (left > 0) {
			int move = Math.min(left, Math.abs(step));
			left -= move;
			// The sign of step sets the direction; the sign of the distance is dropped.
			publishProgress(step < 0 ? -move : move);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// When interrupted, the slide stops where it is.
				break;
			}
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		// Runs on the main thread, so the layouts are moved there.
		BaseActivityGroup.slideLayouts(group, values[0]);
	}
}
