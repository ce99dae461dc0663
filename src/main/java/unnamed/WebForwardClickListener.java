/*
 * Moves the WebView forward one page in its history.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.WebActivity;

final class WebForwardClickListener
  implements View.OnClickListener
{
  private WebActivityLayout webState;

  WebForwardClickListener(WebActivityLayout webActivityLayout, WebActivity webActivity)
  {
    this.webState = webActivityLayout;
  }

  public final void onClick(View view)
  {
    // With no forward page the click does nothing.
    if (this.webState.activity.webView.canGoForward())
      this.webState.activity.webView.goForward();
  }
}
