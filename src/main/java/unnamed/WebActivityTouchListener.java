/*
 * Hides the web activity's menu bar on any touch. It returns false so the web content still
 * receives the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.WebActivity;

final class WebActivityTouchListener
  implements View.OnTouchListener
{
  private WebActivityLayout webState;

  WebActivityTouchListener(WebActivityLayout webActivityLayout, WebActivity webActivity)
  {
    this.webState = webActivityLayout;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    this.webState.activity.menuBar.hide();
    return false;
  }
}
