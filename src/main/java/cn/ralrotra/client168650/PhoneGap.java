/*
 * Shows one full-window WebView with JavaScript and DOM storage turned on, and loads the page
 * named by the "url" extra. Back steps through the WebView's page history, and once none is left
 * it asks before exiting.
 */
package cn.ralrotra.client168650;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.CancelDialogListener;
import unnamed.ExitDialogListener;

/**
 * A root web page (extra "url"); Back with no page history asks to exit the app.
 */
public class PhoneGap extends Activity {
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView further down, or the framework
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// With a plain WebViewClient set, links followed on the page load inside this WebView
		// instead of going to an outside browser.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		String url = getIntent().getStringExtra("url");
		// With no "url" extra the WebView stays blank.
		if (url != null)
			webView.loadUrl(url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			new AlertDialog.Builder(this).setIcon(R.drawable.alert_icon)
					.setTitle(R.string.AlertDialog_Tip).setMessage(R.string.AlertDialog_ExitConfirm)
					.setPositiveButton(R.string.AlertDialog_Confirm, new ExitDialogListener(this))
					.setNegativeButton(R.string.AlertDialog_Cancel, new CancelDialogListener(this))
					.show();
		}
		// Returning true consumes Back in both branches, so the default handler never finishes the
		// activity by itself.
		return true;
	}
}
