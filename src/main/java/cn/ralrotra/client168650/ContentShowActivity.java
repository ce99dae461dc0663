package cn.ralrotra.client168650;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Stack;

import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.ActionMenu;
import unnamed.ActionType;
import unnamed.AppHelper;
import unnamed.CloseMenuListener;
import unnamed.ContentChoiceListener;
import unnamed.ContentRefreshTask;
import unnamed.FontSizeMenuListener;
import unnamed.HtmlLoader;
import unnamed.NightModeMenuListener;
import unnamed.NoOptimizeToggleListener;
import unnamed.PageResult;
import unnamed.ShowImageMenuListener;
import unnamed.TextFlag;

/**
 * Article page: header and body built from the page's elements, or the server's HTML, in a
 * WebView; the page's actions go to the menu bar, its links to the client below.
 */
public class ContentShowActivity extends BaseActivity
{
	/**
	 * inGroup is true when hosted in ContentActivityGroup, which supplies its own title bar.
	 */
	public boolean isLoading, nightMode, keepHistory, reloading, hasHtmlContent, inGroup;
	// only mode 1 starts a fresh page
	public int loadMode = 1;
	public StringBuilder htmlBuilder = new StringBuilder();
	public ActionItem request;
	public String pageKey = "", contentId = "", pageFlag = "", currentUrl = "", contentKey = "", contentUrl = "";
	public Stack<TextFlag> history;
	public ArrayList actionItems = new ArrayList();
	public Handler handler = new Handler();
	public WebView webView;
	public ProgressDialog progressDialog;
	public AlertDialog dialog;
	public PageResult pageResult;
	/**
	 * One loader instance is shared by the first load, page opens and retries.
	 */
	public Runnable loadRunnable = new HtmlLoader(this);
	public Runnable retryTask = new Runnable() {
		public void run() {
			// isLoading is cleared before the loader runs again on retry.
			isLoading = false;
			loadRunnable.run();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.activityManager.addActivity(this);
		inGroup = getIntent().getBooleanExtra("InnerMode", false);
		request = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// The back button, title bar and menu toggle are set up only when the screen stands alone.
		if (!inGroup) {
			initView();
			leftLayout.setVisibility(View.VISIBLE);
			titlebar.setVisibility(View.VISIBLE);
			btn_left.setImageDrawable(getResources().getDrawable(R.drawable.android_40_light_nav_back));
			btn_left.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) { finish(); }
			});
			btn_menu.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) { menuBar.toggle(); }
			});
		}
		webView = new WebView(this);
		webView.setWebViewClient(new LinkClient());
		mainview.removeAllViews();
		mainview.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Must come after the WebView is created, because it writes the WebView's settings.
		applyTextSize();
		// Created before the loader starts, since links and the back key both use the history.
		history = new Stack<TextFlag>();
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.activity_clistgrid_waiting));
		progressDialog.show();
		new Thread(loadRunnable).start();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		handler.post(new ContentRefreshTask(this));
	}

	/**
	 * The page built from elements, wrapped with the night-mode colours; server HTML as it came.
	 */
	public static String getPageHtml(ContentShowActivity a)
	{
		// Server HTML is returned as received, without the night-mode wrapper.
		if (a.hasHtmlContent)
			return a.pageResult.htmlBody;
		String colours = a.nightMode ? "background:#000000;color:#bbbbbb" : "background:#ffffff;color:#000000";
		return "<html><head><meta name=\"viewport\" content=\"width=device-width\"/><style>body{" + colours
				+ "}</style></head><body>" + a.htmlBuilder + "</body></html>";
	}

	// the "txtSize" preference as the WebView's text zoom
	public void applyTextSize()
	{
		int size = getSharedPreferences("htmlshow", MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small);
		// Small, or no saved value, gives 100%. Medium gives 115% and Large gives 130%.
		webView.getSettings().setTextZoom(size == android.R.style.TextAppearance_Large ? 130
				: size == android.R.style.TextAppearance_Medium ? 115 : 100);
		// Any open dialog, such as the font size chooser, is closed once the size is applied.
		if (dialog != null)
			dialog.dismiss();
	}

	/**
	 * The failed status's actions, then retry unless the status is read; posted, as the loader
	 * calls it from its thread.
	 */
	public void showResultDialog(final Context context, final ActionMenu menu)
	{
		handler.post(new Runnable() {
			public void run() {
				// One slot per action, plus retry when the status is not read. Retry always sits
				// right after the last action.
				CharSequence[] items = new CharSequence[menu.actions.size() + (menu.read ? 0 : 1)];
				for (int i = 0; i < menu.actions.size(); i++)
					items[i] = menu.actions.get(i).title;
				if (!menu.read)
					items[menu.actions.size()] = getString(R.string.dialog_retry);
				new AlertDialog.Builder(context).setTitle(menu.message)
						.setItems(items, new ContentChoiceListener(ContentShowActivity.this, menu, items))
						.setNegativeButton(R.string.cancel, null).show();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		android.content.SharedPreferences prefs = getSharedPreferences("htmlshow", MODE_PRIVATE);
		menu.add(R.string.fontSize).setOnMenuItemClickListener(new FontSizeMenuListener(this));
		menu.add(prefs.getBoolean("NightMode", false) ? R.string.night_on_title : R.string.night_off_title)
				.setOnMenuItemClickListener(new NightModeMenuListener(this));
		// ShowImg defaults to 1, which means images are shown, so the item offers to hide them.
		menu.add(prefs.getInt("ShowImg", 1) == 0 ? R.string.showpic_title : R.string.hidepic_title)
				.setOnMenuItemClickListener(new ShowImageMenuListener(this));
		menu.add(prefs.getInt("NoOptimize", 0) == 0 ? R.string.inline_images : R.string.no_optimize_images)
				.setOnMenuItemClickListener(new NoOptimizeToggleListener(this));
		menu.add(R.string.dialog_exit).setOnMenuItemClickListener(new CloseMenuListener(this));
		return true;
	}

	// loads another page of this article in place, kept in the history
	private void openPage(String key, boolean keep)
	{
		pageKey = key;
		keepHistory = keep;
		// Mode 1 makes the loader start a fresh page rather than continue the current one.
		loadMode = 1;
		progressDialog.show();
		new Thread(loadRunnable).start();
	}

	/**
	 * Back goes to the page before the last one reached by a link (reloads of a page are skipped);
	 * on the first page it closes the screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		// Entries are popped until one marked visible is found, and the entry below it is opened.
		// For example, [A, B(visible)] opens A. Entries that are not visible are dropped along the
		// way. If fewer than two entries remain, the screen closes.
		while (history.size() > 1) {
			if (history.pop().visible) {
				TextFlag previous = history.pop();
				// Enabled entries are URLs loaded directly. Other entries are page keys, reopened
				// without adding a new history entry.
				if (previous.enabled)
					webView.loadUrl(previous.text);
				else
					openPage(previous.text, false);
				return true;
			}
		}
		finish();
		return true;
	}

	/**
	 * The links the loader writes: link: and nav: open a page of this article here; the others
	 * (img:, down:, video:, innerurl:, actions) run through parseAction.
	 */
	final class LinkClient extends WebViewClient
	{
		@Override
		public void onPageFinished(WebView view, String url)
		{
			// Images are loaded only after the page text has finished loading.
			view.getSettings().setBlockNetworkImage(false);
			super.onPageFinished(view, url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			if (url.startsWith("link:") || url.startsWith("nav:")) {
				// The key is everything after the first colon, so "nav:12" opens "12".
				openPage(url.substring(url.indexOf(':') + 1), true);
				return true;
			}
			ActionInfo action = AppHelper.parseAction(ContentShowActivity.this, url);
			// Enabled actions are recorded in the history, and the WebView is left to load the URL
			// itself.
			if (action.enabled) {
				history.push(new TextFlag(url, true, true));
				return false;
			}
			if (action.type == ActionType.ACTIONGROUP)
				AppHelper.parseAction(ContentShowActivity.this, "actionitems:" + action.time);
			return true;
		}
	}
}
