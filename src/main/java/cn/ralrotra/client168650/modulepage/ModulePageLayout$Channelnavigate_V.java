package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client168650.component.MyListView;

/**
 * Wrapper that inflates a layout holding a MyListView and exposes it as list.
 */
class ModulePageLayout$Channelnavigate_V extends LinearLayout
{
	MyListView list;
	final ModulePageLayout this$0;

	public ModulePageLayout$Channelnavigate_V(final ModulePageLayout arg1, final Context context)
	{
		super(context);
		this.this$0 = arg1;
		View.inflate(context, 2130903092, this);
		this.list = ((MyListView)findViewById(2131296472));
	}
}
