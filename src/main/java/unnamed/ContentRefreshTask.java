package unnamed;

import android.text.Html;

import cn.ralrotra.client168650.ContentActivityGroup;
import cn.ralrotra.client168650.ContentShowActivity;

public final class ContentRefreshTask implements Runnable
{
	private ContentShowActivity activity;
	public ContentRefreshTask(ContentShowActivity paramContentShowActivity)
	{
		this.activity=paramContentShowActivity;
	}

    public final void run()
    {
        if(activity.content!=null)
        {
			if(!activity.inGroup)
			{
				activity.menuBar.setlistAdapter(activity,activity.menuItems);
				activity.titleText.setText(activity.content.title);
				return;
			}
			ContentActivityGroup.menuBar.setlistAdapter(activity,activity.menuItems);
			ContentActivityGroup.titleText.setText(Html.fromHtml(activity.content.title));
        }
    }
}
