/*
 * Click handler that closes the media player screen by finishing the MediaPlayerActivity it was
 * given.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.MediaPlayerActivity;

public final class CloseClickListener3 implements View.OnClickListener
{
	private MediaPlayerActivity activity;

	public CloseClickListener3(MediaPlayerActivity mediaPlayerActivity)
	{
		activity = mediaPlayerActivity;
	}

	public final void onClick(View view)
	{
		activity.finish();
	}
}
