/*
 * Inflates the mp_list layout and exposes its list view so the page can fill it with
 * image-and-summary rows.
 */
package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.component.MyListView;

class ImagetxtSummary extends LinearLayout
{
	MyListView list;
	final ModulePageLayout pageLayout;

	public ImagetxtSummary(final ModulePageLayout pageLayout, final Context context)
	{
		super(context);
		this.pageLayout = pageLayout;
		View.inflate(context, R.layout.mp_list, this);
		this.list = ((MyListView)findViewById(R.id.mp_list_view));
	}
}
