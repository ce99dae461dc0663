/*
 * Back button of the web screen: steps back in the WebView's history when possible and updates the
 * button icon, otherwise finishes the activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.WebActivity;

final class WebBackButtonListener
  implements View.OnClickListener
{
  private WebActivityLayout webState;

  WebBackButtonListener(WebActivityLayout webActivityLayout, WebActivity webActivity)
  {
    this.webState = webActivityLayout;
  }

  public final void onClick(View view)
  {
    if (this.webState.activity.webView.canGoBack())
    {
      this.webState.activity.webView.goBack();
      // After stepping back, the disabled icon shows when the URL history has at most one entry
      // and there is no forward page. In every other case the normal icon shows.
      if ((this.webState.activity.urlHistory.size() <= 1) && (!this.webState.activity.webView.canGoForward()))
        WebActivity.getBackButton(this.webState.activity).setImageResource(R.drawable.web_back_disabled);
      else
        WebActivity.getBackButton(this.webState.activity).setImageResource(R.drawable.web_back);
    }
    else
    {
      // With no page to go back to, back leaves the screen.
      this.webState.activity.finish();
    }
  }
}
