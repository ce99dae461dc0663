/*
 * Toggles the activity's own menu bar when the title bar menu button is tapped; PersonDetailView
 * attaches it only outside inner mode.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.PersonDetailPageActivity;

final class MenuClickListener8
  implements View.OnClickListener
{
  private PersonDetailView owner;
  
  MenuClickListener8(PersonDetailView personDetailView, PersonDetailPageActivity personDetailPageActivity)
  {
    this.owner = personDetailView;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.owner.activity.menuBar.toggle();
  }
}
