/*
 * Hides the person detail activity's menu bar on any touch. It returns false so the view still
 * handles the event normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.PersonDetailPageActivity;

final class PersonDetailTouchListener
  implements View.OnTouchListener
{
  private PersonDetailView detailView;

  /**
   * The activity argument is not stored; the activity is reached through the detail view.
   */
  PersonDetailTouchListener(PersonDetailView personDetailView, PersonDetailPageActivity personDetailPageActivity)
  {
    this.detailView = personDetailView;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    this.detailView.activity.menuBar.hide();
    return false;
  }
}
