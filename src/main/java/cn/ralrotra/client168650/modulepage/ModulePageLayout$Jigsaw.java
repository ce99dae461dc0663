package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.DensityUtil;

/**
 * Inflates the layout named by styleId and gives it the full screen width at a 8:5 ratio.
 */
class ModulePageLayout$Jigsaw extends LinearLayout
{
	final ModulePageLayout this$0;
	View view;

	public ModulePageLayout$Jigsaw(final ModulePageLayout arg1, final Context context, final String styleId)
	{
		super(context);
		this.this$0 = arg1;
		int styleLayoutId = DensityUtil.getLayoutId(context, styleId);
		this.view = View.inflate(context, styleLayoutId, this);
		// 720 pixels wide gives a height of 450.
		LayoutParams layoutParams = new LayoutParams(arg1.screenWidth, 5 * arg1.screenWidth / 8);
		this.view.setLayoutParams(layoutParams);
	}
}
