/*
 * Runs once the MediaPlayer is prepared. It swaps the loading view for the time view, sets the
 * title text and starts playback. It then schedules ProgressTimerTask on the activity's scheduler
 * to run every second after a one-second delay.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client168650.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

/**
 * 显示音/视频状态信息的准备监听方法
 */
public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
	final MediaPlayerActivity activity;
	
	public MediaPreparedListener(MediaPlayerActivity ctx){
		activity = ctx;
	}
	
	public final void onPrepared(MediaPlayer m){
		MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeView(activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleView(activity).setText("film");
		m.start();
		// 启动进度条刷新线程
		MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000, 1000, TimeUnit.MILLISECONDS);
	}
}
