/*
 * Hides the activity's own menu bar on any touch of the title bar outside inner mode; returning
 * false lets the touch continue to the title bar itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.PersonDetailPageActivity;

final class TitleTouchListener3
  implements View.OnTouchListener
{
  private PersonDetailView owner;
  
  TitleTouchListener3(PersonDetailView personDetailView, PersonDetailPageActivity personDetailPageActivity)
  {
    this.owner = personDetailView;
  }
  
  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    this.owner.activity.menuBar.hide();
    return false;
  }
}
