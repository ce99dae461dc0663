package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.WebActivity;

/**
 * Hides the web activity's menu on touch; returning false leaves the event to the view's normal
 * handling.
 */
final class WebActivityTouchListener
  implements View.OnTouchListener
{
  private WebActivityLayout webState;

  WebActivityTouchListener(WebActivityLayout paramWebActivityLayout, WebActivity paramWebActivity)
  {
    this.webState = paramWebActivityLayout;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.webState.activity.menuBar.hide();
    return false;
  }
}
