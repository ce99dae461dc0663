/*
 * Used on the scroll view in inner mode: any touch hides the shared ContentActivityGroup menu bar,
 * and returning false leaves the event to the scroll view so scrolling still works.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.ContentActivityGroup;
import cn.ralrotra.client168650.PersonDetailPageActivity;

final class HideMenuTouchListener
  implements View.OnTouchListener
{
  HideMenuTouchListener(PersonDetailView personDetailView, PersonDetailPageActivity personDetailPageActivity) {}
  
  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    ContentActivityGroup.menuBar.hide();
    return false;
  }
}
