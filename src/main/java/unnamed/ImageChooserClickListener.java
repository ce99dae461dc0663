/*
 * Handles a choice in a dialog built from an ActionMenu: entries below the action count run the
 * matching action through ActionHandler.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client168650.WeiboDetailPageActivity;

public final class ImageChooserClickListener
  implements DialogInterface.OnClickListener
{
  private WeiboDetailPageActivity activity;
  private ActionMenu page;
  private CharSequence[] options;

  public ImageChooserClickListener(WeiboDetailPageActivity weiboDetailPageActivity, ActionMenu actionMenu, CharSequence[] items)
  {
    this.activity = weiboDetailPageActivity;
    this.page = actionMenu;
    this.options = items;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // With 3 actions, choices 0 to 2 run an action, 3 retries when read is false, and higher
    // indices do nothing.
    if (which < this.page.actions.size())
    {
      ActionHandler.handle(this.activity, this.page.actions.get(which));
    }
    // the entry right after the actions retries loading, unless retrying is disabled
    else if ((which == this.page.actions.size()) && (!this.page.read))
    {
      // The retry runs the activity's load runnable on a new background thread.
      new Thread(WeiboDetailPageActivity.getLoadRunnable(this.activity)).start();
    }
  }
}
