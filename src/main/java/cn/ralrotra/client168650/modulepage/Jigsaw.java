/*
 * Inflates a layout found at run time from the style id string and sizes the block to the full
 * screen width. The height is 5/8 of the width, so a 720 px width gives 450 px.
 */
package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.DensityUtil;

class Jigsaw extends LinearLayout
{
	final ModulePageLayout pageLayout;
	View view;

	public Jigsaw(final ModulePageLayout pageLayout, final Context context, final String styleId)
	{
		super(context);
		this.pageLayout = pageLayout;
		int styleLayoutId = DensityUtil.getLayoutId(context, styleId);
		// With a non-null root, View.inflate returns that root, so this holds the Jigsaw itself
		// and the layout params below apply to it.
		this.view = View.inflate(context, styleLayoutId, this);
		LayoutParams layoutParams = new LayoutParams(pageLayout.screenWidth, 5 * pageLayout.screenWidth / 8);
		this.view.setLayoutParams(layoutParams);
	}
}
