/*
 * Handles a choice in the action menu list built for a page: positions below actions.size()
 * dispatch the matching action through ActionHandler.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client168650.PersonDetailPageActivity;

public final class DetailChoiceListener
  implements DialogInterface.OnClickListener
{
  private PersonDetailPageActivity activity;
  private ActionMenu info;
  private CharSequence[] sequences;
  
  public DetailChoiceListener(PersonDetailPageActivity personDetailPageActivity, ActionMenu actionMenu, CharSequence[] sequences)
  {
    this.activity = personDetailPageActivity;
    this.info = actionMenu;
    this.sequences = sequences;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // With 3 actions, choices 0 to 2 dispatch, choice 3 reloads only while read is false, and any
    // higher position does nothing.
    if (which < this.info.actions.size()) {
      ActionHandler.handle(this.activity, this.info.actions.get(which));
    } else if ((which == this.info.actions.size()) && (!this.info.read)) {
      // the entry after the actions reloads the page
      new Thread(PersonDetailPageActivity.getLoadTask(this.activity)).start();
    }
  }
}
