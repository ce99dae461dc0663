/*
 * Inflates the mp_grid layout and exposes its grid view so the page can fill it with channel
 * entries.
 */
package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.component.MyGridView;

class Channelnavigate_H extends LinearLayout
{
	MyGridView grid;
	final ModulePageLayout pageLayout;

	public Channelnavigate_H(final ModulePageLayout pageLayout, final Context context)
	{
		super(context);
		this.pageLayout = pageLayout;
		View.inflate(context, R.layout.mp_grid, this);
		this.grid = ((MyGridView)findViewById(R.id.mp_grid_view));
	}
}
