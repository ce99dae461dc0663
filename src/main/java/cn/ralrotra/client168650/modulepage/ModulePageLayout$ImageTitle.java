package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client168650.component.FrameImageView;

/**
 * Wrapper using the same layout as ImageLink, exposing its FrameImageView as image.
 */
class ModulePageLayout$ImageTitle extends LinearLayout
{
	FrameImageView image;
	final ModulePageLayout this$0;

	public ModulePageLayout$ImageTitle(final ModulePageLayout arg1, final Context context)
	{
		super(context);
		this.this$0 = arg1;
		View.inflate(context, 2130903091, this);
		this.image = ((FrameImageView)findViewById(2131296471));
	}
}
