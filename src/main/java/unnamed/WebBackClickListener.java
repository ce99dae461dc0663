/*
 * Back control of the web screen: steps back in the WebView's history and updates the back icon,
 * or finishes the activity when there is nothing to go back to.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.WebActivity;

final class WebBackClickListener
  implements View.OnClickListener
{
  private WebActivityLayout webState;

  WebBackClickListener(WebActivityLayout webActivityLayout, WebActivity webActivity)
  {
    this.webState = webActivityLayout;
  }

  public final void onClick(View view)
  {
    if (this.webState.activity.webView.canGoBack())
    {
      this.webState.activity.webView.goBack();
      // Disabled icon only when at most one URL remains in history and no forward page exists;
      // otherwise the normal back icon.
      if ((this.webState.activity.urlHistory.size() <= 1) && (!this.webState.activity.webView.canGoForward()))
        WebActivity.getBackButton(this.webState.activity).setImageResource(R.drawable.web_back_disabled);
      else
        WebActivity.getBackButton(this.webState.activity).setImageResource(R.drawable.web_back);
    }
    else
    {
      this.webState.activity.finish();
    }
  }
}
