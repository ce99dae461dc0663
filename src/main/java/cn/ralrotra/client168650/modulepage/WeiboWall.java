/*
 * Inflates the weibowall layout into this LinearLayout and keeps its MyListView in list, alongside
 * the owning ModulePageLayout.
 */
package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.component.MyListView;

class WeiboWall extends LinearLayout
{
	final ModulePageLayout layout;
	MyListView list;

	public WeiboWall(ModulePageLayout modulepagelayout, Context context)
	{
		super(context);
		layout = modulepagelayout;
		inflate(context, R.layout.weibowall, this);
		list = (MyListView)findViewById(R.id.list);
	}
}
