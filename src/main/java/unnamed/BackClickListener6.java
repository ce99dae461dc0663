/*
 * Closes the detail activity when the title bar's back button is tapped; PersonDetailView attaches
 * it only outside inner mode, and does not keep the activity argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.PersonDetailPageActivity;

final class BackClickListener6
  implements View.OnClickListener
{
  private PersonDetailView owner;
  
  BackClickListener6(PersonDetailView personDetailView, PersonDetailPageActivity personDetailPageActivity)
  {
    this.owner = personDetailView;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.owner.activity.finish();
  }
}
