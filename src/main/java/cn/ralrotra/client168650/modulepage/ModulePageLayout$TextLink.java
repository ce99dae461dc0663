package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client168650.component.FrameTextView;

/**
 * Wrapper using the same layout as TextLabel, exposing its FrameTextView as text without styling
 * it.
 */
class ModulePageLayout$TextLink extends LinearLayout
{
	FrameTextView text;
	final ModulePageLayout this$0;

	public ModulePageLayout$TextLink(final ModulePageLayout arg1, final Context context)
	{
		super(context);
		this.this$0 = arg1;
		View.inflate(context, 2130903094, this);
		this.text = ((FrameTextView)findViewById(2131296475));
	}
}
