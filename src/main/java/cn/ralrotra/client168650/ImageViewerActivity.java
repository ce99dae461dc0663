/*
 * Shows one image, given by the "SourceID" extra, in a zoomable WebView by loading the server's
 * ImageShow.ashx page with the original-size flag and the session query string. The inner
 * Controller is the shared entry point for the back button, the Back key and touches. A touch
 * shows the top bar and the action grid and schedules them to hide again after 5 seconds. Helper
 * listeners get the activity and reach the progress bar and the raw image value through the static
 * getters.
 */
package cn.ralrotra.client168650;

import java.net.URLEncoder;
import java.util.ArrayList;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ProgressBar;

import unnamed.ActionItem;
import unnamed.FinishClickListener2;
import unnamed.ImageGridAdapter3;
import unnamed.ImageViewerBackListener;
import unnamed.ImageViewerErrorWebClient;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerProgressChromeClient;
import unnamed.ImageViewerTouchListener;
import unnamed.LoginSession;

/**
 * Full-size image viewer (extra "SourceID"): the original image in a zoomable web view, a top bar
 * (back, close) and a bottom grid (Home, Save) that hide after a while and come back on a touch.
 */
public class ImageViewerActivity extends Activity {

	/** Steps back and shows or hides the bars. */
	public final class Controller {
		/**
		 * Walks back through the web view's history first; the viewer closes only when nothing is
		 * left.
		 */
		public void goBack() {
			if (webView.canGoBack())
				webView.goBack();
			else
				finish();
		}

		public void onTouched() {
			topBar.setVisibility(View.VISIBLE);
			grid.setVisibility(View.VISIBLE);
			// Cancelling the pending hide first means that a series of touches keeps the bars up
			// until 5000 ms after the last touch, not the first.
			handler.removeCallbacks(hideBars);
			handler.postDelayed(hideBars, 5000);
		}
	}

	public Controller controller = new Controller();
	private String imageUrl = "";
	private WebView webView;
	private ProgressBar progressBar;
	private View topBar;
	private GridView grid;
	private Handler handler = new Handler();
	/**
	 * Posted through handler, so it runs on the main thread and can change the views directly.
	 */
	private Runnable hideBars = new Runnable() {
		public void run() {
			topBar.setVisibility(View.GONE);
			grid.setVisibility(View.GONE);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image_viewer);
		// Without the extra the value stays "" and that is what goes into the U parameter.
		if (getIntent().getStringExtra("SourceID") != null)
			imageUrl = getIntent().getStringExtra("SourceID");
		webView = (WebView) findViewById(R.id.iv_webview);
		progressBar = (ProgressBar) findViewById(R.id.iv_progress);
		topBar = findViewById(R.id.iv_topbar);
		grid = (GridView) findViewById(R.id.iv_grid);

		// Wide viewport plus overview mode open the page zoomed out to fit the width; the built-in
		// controls let the user zoom in.
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.setWebViewClient(new ImageViewerErrorWebClient(this));
		webView.setWebChromeClient(new ImageViewerProgressChromeClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		topBar.setOnTouchListener(new ImageViewerTouchListener(this));
		grid.setOnTouchListener(new ImageViewerTouchListener(this));
		findViewById(R.id.iv_back).setOnClickListener(new ImageViewerBackListener(this));
		findViewById(R.id.iv_close).setOnClickListener(new FinishClickListener2(this));

		// Two action cells in this order, Home then Save; the adapter receives their type codes.
		ArrayList list = new ArrayList();
		ActionItem home = new ActionItem();
		home.type = 100;
		list.add(home);
		ActionItem save = new ActionItem();
		save.type = 105;
		list.add(save);
		grid.setAdapter(new ImageGridAdapter3(this, this, list));

		// The image value is URL-encoded so that a full URL can travel as the U parameter; the
		// session query string is appended exactly as returned.
		webView.loadUrl(LoginSession.getServerUrl(this, "") + "/utility/ImageShow.ashx?ShowOrg=1&U="
				+ URLEncoder.encode(imageUrl) + LoginSession.getQueryString(this));
		// Shows the bars at start and arms the first 5-second hide.
		controller.onTouched();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		controller.goBack();
		return true;
	}

	@Override
	protected void onDestroy() {
		// Drops any pending hide so it cannot run against the views after destruction.
		handler.removeCallbacks(hideBars);
		super.onDestroy();
	}

	/** The image as given (URL or picture id); the save task builds its own address. */
	public static String getImageUrl(ImageViewerActivity a) {
		return a.imageUrl;
	}

	public static ProgressBar getProgressBar(ImageViewerActivity a) {
		return a.progressBar;
	}
}
