package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.WebActivity;

final class WebViewTouchListener
  implements View.OnTouchListener
{
  private WebActivityLayout webState;

  WebViewTouchListener(WebActivityLayout webActivityLayout, WebActivity webActivity)
  {
    this.webState = webActivityLayout;
  }

  /**
   * Every touch hides the menu and swaps the toolbar views before the action is checked; returning
   * false lets the web view still scroll and click.
   */
  public final boolean onTouch(View view, MotionEvent event)
  {
    this.webState.activity.menuBar.hide();
    WebActivity.getToolbarLayout(this.webState.activity).setVisibility(View.GONE);
    WebActivity.getBottomFloatButton(this.webState.activity).setVisibility(View.VISIBLE);
    WebActivity.getTopFloatButton(this.webState.activity).setVisibility(View.VISIBLE);
    switch (event.getAction())
    {
    // The DOWN x position is kept so later MOVE events can tell the swipe direction.
    case MotionEvent.ACTION_DOWN:
      this.webState.downX = event.getX();
      if (!view.hasFocus())
        view.requestFocus();
      break;
    case MotionEvent.ACTION_UP:
      if (!view.hasFocus())
        view.requestFocus();
      break;
    case MotionEvent.ACTION_MOVE:
      this.webState.moveX = event.getX();
      // let the main view take a right swipe only when the page is scrolled fully left
      if ((view.getScrollX() == 0) && (this.webState.downX - this.webState.moveX < 0.0F))
      {
        this.webState.activity.mainview.setTouchable(true);
      }
      else
      {
        this.webState.activity.mainview.setTouchable(false);
      }
      break;
    default:
      break;
    }
    return false;
  }
}
