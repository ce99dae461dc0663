/*
 * Updates a content page's title and action menu from its page result. It writes to the activity's
 * own views, or to the group's static shared views when the activity is inside a group.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client168650.ContentActivityGroup;
import cn.ralrotra.client168650.ContentShowActivity;

public final class ContentRefreshTask implements Runnable
{
	private ContentShowActivity activity;
	public ContentRefreshTask(ContentShowActivity contentShowActivity)
	{
		this.activity=contentShowActivity;
	}

    public final void run()
    {
        // Does nothing until a page result has loaded.
        if(activity.pageResult!=null)
        {
			if(!activity.inGroup)
			{
				activity.menuBar.setListAdapter(activity,activity.actionItems);
				activity.titleText.setText(activity.pageResult.title);
				return;
			}
			ContentActivityGroup.menuBar.setListAdapter(activity,activity.actionItems);
			// Only the group title is parsed as HTML; the standalone branch sets the title as
			// given.
			ContentActivityGroup.titleText.setText(Html.fromHtml(activity.pageResult.title));
        }
    }
}
