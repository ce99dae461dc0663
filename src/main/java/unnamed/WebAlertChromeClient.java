/*
 * Replaces the WebView's JavaScript alert with the app's own dialog, which shows the page's
 * message under the prompt title.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.WebActivity;

public final class WebAlertChromeClient extends WebChromeClient
{
  private WebActivity activity;

  public WebAlertChromeClient(WebActivity webActivity)
  {
    this.activity = webActivity;
  }

  public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult)
  {
    // The dialog's only button closes it and confirms the alert to the page.
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity).setTitle(R.string.prompt_title).setMessage(message).setNegativeButton(R.string.dialog_exit, new EmptyDialogClickListener(this, jsResult));
    // Back cannot dismiss the dialog, because the page waits for the JsResult that only the button
    // confirms.
    builder.setCancelable(false);
    builder.create();
    builder.show();
    // Returning true tells the WebView the alert is handled, so its default dialog is not shown.
    return true;
  }
}
