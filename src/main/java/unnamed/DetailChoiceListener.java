package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client168650.PersonDetailPageActivity;

/**
 * Choice in the action menu dialog. Indexes below actions.size() run the matching action.
 */
public final class DetailChoiceListener
  implements DialogInterface.OnClickListener
{
  private PersonDetailPageActivity activity;
  private ActionMenu info;
  private CharSequence[] sequences;
  
  public DetailChoiceListener(PersonDetailPageActivity paramPersonDetailPageActivity, ActionMenu paramActionMenu, CharSequence[] paramArrayOfCharSequence)
  {
    this.activity = paramPersonDetailPageActivity;
    this.info = paramActionMenu;
    this.sequences = paramArrayOfCharSequence;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (paramInt < this.info.actions.size()) {
      ActionHandler.handle(this.activity, (ActionItem)this.info.actions.get(paramInt));
    } else if ((paramInt == this.info.actions.size()) && (!this.info.read)) {
      // the entry after the actions reloads the page
      new Thread(PersonDetailPageActivity.getLoadTask(this.activity)).start();
    } else {
      CharSequence[] items = this.sequences;
    }
  }
}
