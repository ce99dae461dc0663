/*
 * Seek bar listener that moves playback only when the user drags; the start and stop of tracking
 * are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client168650.MediaPlayerActivity;

public final class SeekProgressListener
	implements SeekBar.OnSeekBarChangeListener
{
	private MediaPlayerActivity activity;

	public SeekProgressListener(MediaPlayerActivity mediaPlayerActivity)
	{
		activity = mediaPlayerActivity;
	}

	public final void onStopTrackingTouch(SeekBar seekbar)
	{
	}

	public final void onStartTrackingTouch(SeekBar seekbar)
	{
	}

	public final void onProgressChanged(SeekBar seekbar, int i, boolean flag)
	{
		if (flag)
		{
			// Maps progress to a time in the track, e.g. progress 25 of max 100 on a 200000 ms
			// track seeks to 50000 ms.
			MediaPlayerActivity.getPlayer(activity).seekTo((int)((double)i * 1.0D / (double)seekbar.getMax() * (double)MediaPlayerActivity.getPlayer(activity).getDuration()));
			seekbar.setProgress(i);
		}
	}
}
