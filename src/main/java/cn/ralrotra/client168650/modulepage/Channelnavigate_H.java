package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client168650.component.MyGridView;

/**
 * Wrapper that inflates a layout holding a MyGridView and exposes it as grid.
 */
class Channelnavigate_H extends LinearLayout
{
	MyGridView grid;
	final ModulePageLayout pageLayout;

	public Channelnavigate_H(final ModulePageLayout pageLayout, final Context context)
	{
		super(context);
		this.pageLayout = pageLayout;
		View.inflate(context, 2130903090, this);
		this.grid = ((MyGridView)findViewById(2131296470));
	}
}
