/*
 * Finishes a successful load: puts the page's menu items and title into a menu bar and title view,
 * then clears the loading flag and dismisses the progress dialog.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client168650.ContentActivityGroup;
import cn.ralrotra.client168650.PersonDetailPageActivity;

final class ShowDetailRunnable
  implements Runnable
{
  private LoadPersonDetailTask task;
  
  ShowDetailRunnable(LoadPersonDetailTask loadPersonDetailTask)
  {
    this.task = loadPersonDetailTask;
  }
  
  @Override
  public final void run()
  {
    // Outside inner mode the activity's own menu bar and title get the data; inside it the shared
    // static ones of ContentActivityGroup do, and the title is parsed as HTML.
    if (!PersonDetailPageActivity.isInnerMode(this.task.activity))
    {
      this.task.activity.menuBar.setListAdapter(this.task.activity, PersonDetailPageActivity.getPageResult(this.task.activity).menuItems);
      this.task.activity.titleText.setText(Html.fromHtml(PersonDetailPageActivity.getPageResult(this.task.activity).title));
    }
    else
    {
      ContentActivityGroup.menuBar.setListAdapter(this.task.activity, PersonDetailPageActivity.getPageResult(this.task.activity).menuItems);
      ContentActivityGroup.titleText.setText(Html.fromHtml(PersonDetailPageActivity.getPageResult(this.task.activity).title));
    }
    PersonDetailPageActivity.setLoading(this.task.activity, false);
    PersonDetailPageActivity.getProgressDialog(this.task.activity).dismiss();
  }
}
