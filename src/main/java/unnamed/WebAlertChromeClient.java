package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client168650.WebActivity;

/**
 * Shows JavaScript alerts as a native dialog that cannot be cancelled.
 */
public final class WebAlertChromeClient extends WebChromeClient
{
  private WebActivity activity;

  public WebAlertChromeClient(WebActivity paramWebActivity)
  {
    this.activity = paramWebActivity;
  }

  public final boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
  {
    // The dialog's only button closes it and confirms the alert to the page.
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity).setTitle(2131165216).setMessage(paramString2).setNegativeButton(2131165217, new EmptyDialogClickListener(this, paramJsResult));
    localBuilder.setCancelable(false);
    localBuilder.create();
    localBuilder.show();
    // Returning true tells the WebView the alert was handled here.
    return true;
  }
}
