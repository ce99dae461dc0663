/*
 * Plays the media at the "url" extra in a MediaPlayer that draws onto a SurfaceView, preparing
 * asynchronously so the screen stays responsive while loading. Play/pause, seek, close and the
 * prepared callback are listener objects that take this activity. They reach the player, views,
 * handler and single-thread scheduler through the static getters. onDestroy stops the scheduler
 * before it releases the player.
 */
package cn.ralrotra.client168650;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.CloseClickListener3;
import unnamed.MediaPreparedListener;
import unnamed.PlayPauseClickListener;
import unnamed.SeekProgressListener;

/**
 * Plays an audio or video file (extras "url", "title"): loading view until prepared, then
 * play/pause, a seek bar and "m:ss / m:ss" refreshed each second; close ends it.
 */
public class MediaPlayerActivity extends Activity {
	private MediaPlayer player;
	private View loadingView;
	private TextView timeView, titleView;
	private ImageView playPauseButton;
	private SeekBar progressBar;
	/**
	 * Each instance owns one worker thread from creation until onDestroy shuts it down.
	 */
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.media_player);
		loadingView = findViewById(R.id.mp_loading);
		timeView = (TextView) findViewById(R.id.mp_time);
		titleView = (TextView) findViewById(R.id.mp_title);
		playPauseButton = (ImageView) findViewById(R.id.mp_play_pause);
		progressBar = (SeekBar) findViewById(R.id.mp_seek);
		titleView.setText(getIntent().getStringExtra("title"));
		playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
		progressBar.setOnSeekBarChangeListener(new SeekProgressListener(this));
		findViewById(R.id.mp_close).setOnClickListener(new CloseClickListener3(this));

		player = new MediaPlayer();
		player.setOnPreparedListener(new MediaPreparedListener(this));
		((SurfaceView) findViewById(R.id.mp_surface)).getHolder().addCallback(new SurfaceHolder.Callback() {
			public void surfaceCreated(SurfaceHolder holder) {
				// The surface may appear after preparing has begun, so the display is attached
				// here, where the holder is known to be valid.
				player.setDisplay(holder);
			}

			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}

			public void surfaceDestroyed(SurfaceHolder holder) {
				// Detaches the display so the player stops drawing to a surface that is gone.
				player.setDisplay(null);
			}
		});
		try {
			player.setDataSource(getIntent().getStringExtra("url"));
			// Returns at once; the prepared listener fires later if preparing succeeds.
			player.prepareAsync();
		} catch (Exception e) {
			// If setDataSource or prepareAsync throws, only a toast with the message is shown, and
			// the loading view stays.
			Toast.makeText(this, getString(R.string.load_fail) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		// Stopping the periodic tasks first keeps them from reaching the player after it is
		// released.
		scheduler.shutdownNow();
		player.release();
		super.onDestroy();
	}

	/** Milliseconds as "m:ss". */
	public static String formatTime(int ms) {
		// Integer division drops the remainder, and minutes never roll into hours: 125999 ms gives
		// 125 s, shown as 2:05, and 3725000 ms shows as 62:05.
		int s = ms / 1000;
		return String.format("%d:%02d", s / 60, s % 60);
	}

	public static View getLoadingView(MediaPlayerActivity a) { return a.loadingView; }
	public static TextView getTimeView(MediaPlayerActivity a) { return a.timeView; }
	public static TextView getTitleView(MediaPlayerActivity a) { return a.titleView; }
	public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) { return a.scheduler; }
	public static MediaPlayer getPlayer(MediaPlayerActivity a) { return a.player; }
	public static ImageView getPlayPauseButton(MediaPlayerActivity a) { return a.playPauseButton; }
	public static Handler getHandler(MediaPlayerActivity a) { return a.handler; }
	public static SeekBar getProgressBar(MediaPlayerActivity a) { return a.progressBar; }
}
