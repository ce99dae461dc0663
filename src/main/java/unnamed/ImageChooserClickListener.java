package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client168650.WeiboDetailPageActivity;

/**
 * Handles a choice in the action menu dialog: the actions come first, then an optional retry
 * entry.
 */
public final class ImageChooserClickListener
  implements DialogInterface.OnClickListener
{
  private WeiboDetailPageActivity activity;
  private ActionMenu page;
  private CharSequence[] options;

  public ImageChooserClickListener(WeiboDetailPageActivity paramWeiboDetailPageActivity, ActionMenu paramActionMenu, CharSequence[] paramArrayOfCharSequence)
  {
    this.activity = paramWeiboDetailPageActivity;
    this.page = paramActionMenu;
    this.options = paramArrayOfCharSequence;
  }

  /**
   * Example: with 3 actions, index 0 to 2 runs an action and index 3 retries, unless retry is
   * disabled.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (paramInt < this.page.actions.size())
    {
      ActionHandler.handle(this.activity, (ActionItem)this.page.actions.get(paramInt));
    }
    // the entry right after the actions retries loading, unless retrying is disabled
    else if ((paramInt == this.page.actions.size()) && (!this.page.read))
    {
      new Thread(WeiboDetailPageActivity.getLoadRunnable(this.activity)).start();
    }
    else
    {
      CharSequence[] localOptions = this.options;
    }
  }
}
