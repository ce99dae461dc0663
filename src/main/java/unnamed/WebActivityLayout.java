/*
 * Builds the web screen. It inflates the layout into itself, hands the found views to WebActivity,
 * wires touch and click listeners, configures the WebView and finally loads the activity's url.
 * The InnerMode extra chooses between two setups: a bare WebView whose touches drive the floating
 * buttons and menu bar, or a title-bar mode with back and menu buttons. The listeners created here
 * reach all shared state through the activity field. The activity's url must be set before this
 * constructor runs, since loading starts at its end.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.WebActivity;

public final class WebActivityLayout extends RelativeLayout {
	final WebActivity activity;
	/**
	 * Horizontal touch positions, written by WebLayoutTouchListener to decide whether a sideways
	 * swipe goes to the outer views.
	 */
	float downX = 0;
	float moveX = 0;

	public WebActivityLayout(WebActivity webActivity, Context context) {
		super(context);
		this.activity = webActivity;

		// 引入布局
		this.inflate(context, R.layout.web_activity, this);
		// Read before the views are wired, because it selects which listeners are attached below.
		webActivity.innerMode = webActivity.getIntent().getBooleanExtra("InnerMode",
				false);
		webActivity.webView = (WebView) findViewById(R.id.webview);
		WebActivity.setSpinnerView(webActivity, (ImageView) findViewById(R.id.spiner));
		WebActivity.setStopView(webActivity, (ImageView) findViewById(R.id.webstop));
		WebActivity.setReloadView(webActivity, (ImageView) findViewById(R.id.webreload));
		WebActivity.setForwardView(webActivity, (ImageView) findViewById(R.id.webforward));
		WebActivity.setBackView(webActivity, (ImageView) findViewById(R.id.webback));

		WebActivity.setToolbarLayout(webActivity, (LinearLayout) findViewById(R.id.linear));
		webActivity.webView = (WebView) findViewById(R.id.webview);

		if (webActivity.innerMode) {
			webActivity.webView.setOnTouchListener(new WebLayoutTouchListener(this,
					webActivity));
		} else {
			// The title-bar fields are touched only in this branch, after initView has run.
			webActivity.initView();
			webActivity.leftLayout.setVisibility(View.VISIBLE);
			webActivity.titlebar.setVisibility(View.VISIBLE);
			Drawable arrow_right = getResources().getDrawable(
					R.drawable.android_40_light_nav_back);
			webActivity.btn_left.setImageDrawable(arrow_right);
			webActivity.btn_left
					.setOnClickListener(new LeftButtonClickListener(this, webActivity));
			webActivity.btn_menu.setOnClickListener(new WebMenuClickListener(this, webActivity));
			
		    webActivity.titlebar.setOnTouchListener(new WebActivityTouchListener(this, webActivity));
			webActivity.webView.setOnTouchListener(new WebViewTouchListener(this, webActivity));

		}				
		
		WebActivity.getBackButton(webActivity).setOnClickListener(
				new WebBackClickListener(this,webActivity));
		WebActivity.getForwardButton(webActivity).setOnClickListener(
				new WebForwardClickListener(this,webActivity));
		WebActivity.getReloadButton(webActivity).setOnClickListener(
				new WebReloadClickListener(this,webActivity));
		WebActivity.getStopView(webActivity).setOnClickListener(
				new WebStopClickListener(this,webActivity));
		// The floating buttons get both a click and a drag listener; the drag listeners return
		// false, so taps still reach the click handlers.
		WebActivity.getTopFloatButton(webActivity)
				.setOnClickListener(new WebBackButtonListener(this,webActivity));
		WebActivity.getBottomFloatButton(webActivity).setOnClickListener(
				new WebToggleClickListener(this,webActivity));
		WebActivity.getTopFloatButton(webActivity).setOnTouchListener(
				new DragTopTouchListener(this,webActivity));
		WebActivity.getBottomFloatButton(webActivity).setOnTouchListener(
				new DragBottomTouchListener(this,webActivity));

		webActivity.webView.getSettings().setJavaScriptEnabled(true);
		webActivity.webView.getSettings().setSaveFormData(false);
		webActivity.webView.getSettings().setSavePassword(false);
		webActivity.webView.getSettings().setSupportZoom(false);
		// 0 is the inside-overlay scroll bar style.
		webActivity.webView.setScrollBarStyle(0);
		webActivity.webView.requestFocus(View.FOCUS_DOWN);

		webActivity.webView.getSettings().setDatabaseEnabled(true);
		webActivity.webView.getSettings().setDomStorageEnabled(true);
		webActivity.webView.setWebChromeClient(new AlertChromeClient(this,webActivity));

		webActivity.webView.setDownloadListener(new DownloadStartListener(this,webActivity));

		webActivity.webView.getSettings().setSupportMultipleWindows(false);
		webActivity.webView.getSettings().setUseWideViewPort(true);
		webActivity.webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.NORMAL);
		webActivity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		// Page scripts reach JsBridge through the global name given here.
		webActivity.webView.addJavascriptInterface(new JsBridge(this,webActivity),
				"zhuievent");
		webActivity.webView.setWebViewClient(new WebClient(this,webActivity));
		// Network images are held back from the start, so pages render their text without them
		// while the block stays on.
		webActivity.webView.getSettings().setBlockNetworkImage(true);

		 // Loading comes last so that the chrome client, web client and download listener are all
		 // in place for the first page.
		 webActivity.webView.loadUrl(webActivity.url);
		 AppHelper.log("CheckNewService", webActivity.url);

	}
}
