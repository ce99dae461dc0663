package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client168650.component.MyListView;

/**
 * Wrapper using the same layout as Channelnavigate_V, exposing its MyListView as list.
 */
class ModulePageLayout$ImagetxtSummary extends LinearLayout
{
	MyListView list;
	final ModulePageLayout this$0;

	public ModulePageLayout$ImagetxtSummary(final ModulePageLayout arg1, final Context context)
	{
		super(context);
		this.this$0 = arg1;
		View.inflate(context, 2130903092, this);
		this.list = ((MyListView)findViewById(2131296472));
	}
}
