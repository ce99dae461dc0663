package unnamed;

import android.view.View;

import cn.ralrotra.client168650.WebActivity;

/**
 * Same behavior as the other back listener: goes back, updates the back icon, or finishes the
 * activity at the start of history.
 */
final class WebBackButtonListener
  implements View.OnClickListener
{
  private WebActivityLayout webState;

  WebBackButtonListener(WebActivityLayout paramWebActivityLayout, WebActivity paramWebActivity)
  {
    this.webState = paramWebActivityLayout;
  }

  public final void onClick(View paramView)
  {
    if (this.webState.activity.webView.canGoBack())
    {
      this.webState.activity.webView.goBack();
      if ((this.webState.activity.urlHistory.size() <= 1) && (!this.webState.activity.webView.canGoForward()))
        WebActivity.getBackButton(this.webState.activity).setImageResource(2130837564);
      else
        WebActivity.getBackButton(this.webState.activity).setImageResource(2130837563);
    }
    else
    {
      this.webState.activity.finish();
    }
  }
}
