package unnamed;

import android.text.Html;

import cn.ralrotra.client168650.CListActivity;
import cn.ralrotra.client168650.ContentActivityGroup;

/**
 * Refreshes the title text and menu bar of the list activity.
 */
public final class ActivityRefreshRunnable implements Runnable
{
  private CListActivity activity;

  /**
   * Create a new instance.
   * 
   * @param a the list activity to refresh
   */
  public ActivityRefreshRunnable(CListActivity a)
  {
    this.activity =a;
  }

  @Override
  public void run()
  {
    // Update the title text and menu buttons
    if (activity.loader != null)
    {
      if (!CListActivity.isInGroup(activity))
      {
        activity.menuBar.setListAdapter(activity,
            activity.loader.menuItems);
        activity.titleText
            .setText(Html.fromHtml(activity.loader.title));
      } else
      {
        ContentActivityGroup.menuBar.setListAdapter(activity,
            activity.loader.menuItems);
        ContentActivityGroup.titleText.setText(Html
            .fromHtml(activity.loader.title));
      }
    }

  }
}
