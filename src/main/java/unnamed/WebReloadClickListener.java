/*
 * Reloads the page currently shown in the web screen's WebView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.WebActivity;

final class WebReloadClickListener
  implements View.OnClickListener
{
  private WebActivityLayout webState;

  WebReloadClickListener(WebActivityLayout webActivityLayout, WebActivity webActivity)
  {
    this.webState = webActivityLayout;
  }

  public final void onClick(View view)
  {
    this.webState.activity.webView.reload();
  }
}
