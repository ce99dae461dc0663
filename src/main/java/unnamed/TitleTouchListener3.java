package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.PersonDetailPageActivity;

/**
 * Touch on the standalone title bar. It hides the menu and then passes the touch on.
 */
final class TitleTouchListener3
  implements View.OnTouchListener
{
  private PersonDetailView owner;
  
  TitleTouchListener3(PersonDetailView paramPersonDetailView, PersonDetailPageActivity paramPersonDetailPageActivity)
  {
    this.owner = paramPersonDetailView;
  }
  
  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.owner.activity.menuBar.hide();
    // Returning false leaves the event unconsumed, so title bar clicks still work.
    return false;
  }
}
