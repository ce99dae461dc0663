package cn.ralrotra.client168650;

import java.util.Stack;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.WebActivityLayout;

/**
 * In-app browser: a web page with a back/forward/reload toolbar that a touch swaps for two
 * floating buttons. Extras: "url", "title", "InnerMode" (tab of ContentActivityGroup).
 */
public class WebActivity extends BaseActivity {
	public boolean innerMode = false;
	public WebView webView;
	public String url = "";
	// pages visited, filled by the web client
	public Stack<String> urlHistory = new Stack<String>();

	private ImageView spinnerView, stopView, reloadView, forwardView, backView;
	private LinearLayout toolbarLayout;
	private View topFloatButton, bottomFloatButton;
	private int lastRawY = 0;
	private boolean dragging = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the extra, url keeps its initial empty value.
		if (getIntent().getStringExtra("url") != null)
			url = getIntent().getStringExtra("url");
		mainview.removeAllViews();
		mainview.addView(new WebActivityLayout(this, this));
		String title = getIntent().getStringExtra("title");
		// In inner mode the title text is left as it is; otherwise a given "title" extra replaces
		// it.
		if (!innerMode && title != null)
			titleText.setText(title);
	}

	public static void setSpinnerView(WebActivity a, ImageView v) { a.spinnerView = v; }
	public static void setStopView(WebActivity a, ImageView v) { a.stopView = v; }
	public static void setReloadView(WebActivity a, ImageView v) { a.reloadView = v; }
	public static void setForwardView(WebActivity a, ImageView v) { a.forwardView = v; }
	public static void setBackView(WebActivity a, ImageView v) { a.backView = v; }

	/** The floating buttons sit beside the toolbar in the same layout; they are bound here. */
	public static void setToolbarLayout(WebActivity a, LinearLayout l) {
		a.toolbarLayout = l;
		// Both are looked up from the root of the toolbar's tree, so the ids must be in that same
		// hierarchy; otherwise the floats are null.
		a.topFloatButton = l.getRootView().findViewById(R.id.web_float_back);
		a.bottomFloatButton = l.getRootView().findViewById(R.id.web_float_toolbar);
	}

	public static ImageView getSpinnerView(WebActivity a) { return a.spinnerView; }
	public static ImageView getStopView(WebActivity a) { return a.stopView; }
	public static ImageView getBackButton(WebActivity a) { return a.backView; }
	public static View getForwardButton(WebActivity a) { return a.forwardView; }
	public static View getReloadButton(WebActivity a) { return a.reloadView; }
	public static View getTopFloatButton(WebActivity a) { return a.topFloatButton; }
	public static View getBottomFloatButton(WebActivity a) { return a.bottomFloatButton; }
	public static LinearLayout getToolbarLayout(WebActivity a) { return a.toolbarLayout; }

	/**
	 * lastRawY and dragging carry the state of a floating-button drag from one touch event to the
	 * next.
	 */
	public static int getLastRawY(WebActivity a) { return a.lastRawY; }
	public static void setLastRawY(WebActivity a, int y) { a.lastRawY = y; }
	public static boolean isDragging(WebActivity a) { return a.dragging; }
	public static void setDragging(WebActivity a, boolean d) { a.dragging = d; }

	/** Lowest bottom edge the floating buttons may be dragged to: the foot of the page. */
	public static int getMaxBottom(WebActivity a) { return a.webView.getBottom(); }
}
