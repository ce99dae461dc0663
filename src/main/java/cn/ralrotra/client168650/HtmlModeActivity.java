/*
 * Hosts one WebView that loads the "url" extra or, when it is missing or empty, the server URL
 * from LoginSession. Navigation, title, download and touch handling are passed to helper listeners
 * that each receive this activity. Those helpers reach back in through the public fields (webView,
 * handler, history, settings) and the static accessors for the toolbar, the two floating views and
 * the drag state. So lastY, downY and dragging are shared state that changes only through those
 * accessors. The Back key steps back in the web history and asks to exit only when there is none.
 */
package cn.ralrotra.client168650;

import java.util.Stack;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.TextView;

import unnamed.DownloadPromptListener;
import unnamed.DragTouchListener;
import unnamed.ExitDialogOwner;
import unnamed.ForwardClickListener2;
import unnamed.HtmlAlertChromeClient;
import unnamed.HtmlBackButtonListener;
import unnamed.HtmlCancelListener;
import unnamed.HtmlExitListener;
import unnamed.HtmlWebViewClient;
import unnamed.LoginSession;
import unnamed.ReloadClickListener;
import unnamed.TextFlag;
import unnamed.ToolbarTouchListener;

/**
 * HTML mode: the app as one web page under the server's base URL, with its own toolbar and two
 * floating buttons (back, show toolbar). A root screen: Back with no history asks to exit.
 * Extra "url" ("" = the server's base URL).
 */
public class HtmlModeActivity extends Activity {

	/** How the HTML mode behaves (values/area_09.xml). */
	public static class Settings {
		/**
		 * Both flags are overwritten from boolean resources in onCreate, so these defaults hold
		 * only until then.
		 */
		public boolean fixedTitle = false;
		public boolean autoHideToolbar = true;
	}

	public WebView webView;
	public Handler handler = new Handler();
	public Stack<TextFlag> history = new Stack<TextFlag>();
	public String pageTitle = "";
	public Settings settings = new Settings();

	private TextView titleView;
	private View toolbar, dragBar, dragButton;
	/**
	 * Touch positions kept between events for the drag listeners through the static accessors;
	 * they start at 0 and nothing in this class resets them.
	 */
	private int lastY = 0, downY = 0;
	private boolean dragging = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since a window feature cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The sync manager has to exist before anything calls CookieSyncManager.getInstance(), so
		// it is created ahead of the first page load.
		CookieSyncManager.createInstance(this);
		setContentView(R.layout.html_mode);

		titleView = (TextView) findViewById(R.id.html_title);
		toolbar = findViewById(R.id.html_toolbar);
		dragBar = findViewById(R.id.html_float_back);
		dragButton = findViewById(R.id.html_float_toolbar);
		webView = (WebView) findViewById(R.id.html_webview);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// Images from the network are blocked when the page starts; text and scripts still load.
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new HtmlWebViewClient(this));
		webView.setWebChromeClient(new HtmlAlertChromeClient(this));
		webView.setDownloadListener(new DownloadPromptListener(this));
		webView.setOnTouchListener(new ToolbarTouchListener(this));

		findViewById(R.id.html_back).setOnClickListener(new HtmlBackButtonListener(this));
		findViewById(R.id.html_forward).setOnClickListener(new ForwardClickListener2(this));
		findViewById(R.id.html_reload).setOnClickListener(new ReloadClickListener(this));
		dragBar.setOnTouchListener(new ExitDialogOwner(this));
		dragButton.setOnTouchListener(new DragTouchListener(this));

		settings.fixedTitle = getResources().getBoolean(R.bool.html_fixed_title);
		settings.autoHideToolbar = getResources().getBoolean(R.bool.html_auto_hide_toolbar);
		// Activity.setTitle calls onTitleChanged, and titleView is already bound at this point, so
		// the app name appears in the toolbar.
		setTitle(R.string.app_name);
		String url = getIntent().getStringExtra("url");
		// An empty path is passed, so the fallback is the base URL itself.
		if (url == null || url.equals(""))
			url = LoginSession.getServerUrl(this, "");
		webView.loadUrl(url);
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		// Guards against calls that come before onCreate has found the title view.
		if (titleView != null)
			titleView.setText(title);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		// The confirm dialog opens only when the page has no history entry; the positive button's
		// listener decides what exiting does.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			new AlertDialog.Builder(this).setIcon(R.drawable.alert_icon)
					.setTitle(R.string.AlertDialog_Tip).setMessage(R.string.AlertDialog_ExitConfirm)
					.setPositiveButton(R.string.AlertDialog_Confirm, new HtmlExitListener(this))
					.setNegativeButton(R.string.AlertDialog_Cancel, new HtmlCancelListener(this))
					.show();
		}
		// Back is always consumed here, so the key never finishes the activity directly.
		return true;
	}

	public static View getToolbar(HtmlModeActivity a) { return a.toolbar; }
	public static View getDragBar(HtmlModeActivity a) { return a.dragBar; }
	public static View getDragButton(HtmlModeActivity a) { return a.dragButton; }
	public static int getLastY(HtmlModeActivity a) { return a.lastY; }
	public static void setLastY(HtmlModeActivity a, int y) { a.lastY = y; }
	public static int getDownY(HtmlModeActivity a) { return a.downY; }
	public static void setDownY(HtmlModeActivity a, int y) { a.downY = y; }
	public static boolean isDragging(HtmlModeActivity a) { return a.dragging; }
	public static void setDragging(HtmlModeActivity a, boolean d) { a.dragging = d; }

	/** Lowest bottom edge the floating buttons may be dragged to: the foot of the page. */
	public static int getMaxBottom(HtmlModeActivity a) { return a.webView.getBottom(); }
}
