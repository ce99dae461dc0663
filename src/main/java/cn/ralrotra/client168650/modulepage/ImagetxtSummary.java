package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client168650.component.MyListView;

/**
 * Wrapper using the same layout as Channelnavigate_V, exposing its MyListView as list.
 */
class ImagetxtSummary extends LinearLayout
{
	MyListView list;
	final ModulePageLayout pageLayout;

	public ImagetxtSummary(final ModulePageLayout pageLayout, final Context context)
	{
		super(context);
		this.pageLayout = pageLayout;
		View.inflate(context, 2130903092, this);
		this.list = ((MyListView)findViewById(2131296472));
	}
}
