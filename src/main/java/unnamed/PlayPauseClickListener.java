/*
 * Play/pause toggle for the media player screen. A click pauses the player if it is playing, or
 * starts it if not. It also swaps the button image to the action the next click will take.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.MediaPlayerActivity;
import cn.ralrotra.client168650.R;

public final class PlayPauseClickListener implements View.OnClickListener
{
	private MediaPlayerActivity activity;

	public PlayPauseClickListener(MediaPlayerActivity mediaPlayerActivity)
	{
		activity = mediaPlayerActivity;
	}

	public final void onClick(View view)
	{	
			// While playing, the play image is set and playback pauses; otherwise the pause image
			// is set and playback starts.
			if (MediaPlayerActivity.getPlayer(activity).isPlaying())
			{
				MediaPlayerActivity.getPlayPauseButton(activity).setImageResource(R.drawable.button_play);
				MediaPlayerActivity.getPlayer(activity).pause();
			}
			else
			{
				MediaPlayerActivity.getPlayPauseButton(activity).setImageResource(R.drawable.button_pause);
				MediaPlayerActivity.getPlayer(activity).start();
			}
		
	}
}
