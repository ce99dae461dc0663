package unnamed;

import android.view.View;

import cn.ralrotra.client168650.WebActivity;

/**
 * Reloads the page currently shown in the activity's web view.
 */
final class WebReloadClickListener
  implements View.OnClickListener
{
  private WebActivityLayout webState;

  WebReloadClickListener(WebActivityLayout paramWebActivityLayout, WebActivity paramWebActivity)
  {
    this.webState = paramWebActivityLayout;
  }

  public final void onClick(View paramView)
  {
    this.webState.activity.webView.reload();
  }
}
