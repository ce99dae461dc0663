/*
 * Inflates the mp_label layout, the same one TextLabel uses, and exposes its text view unstyled
 * for the page to fill as a link.
 */
package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.component.FrameTextView;

class TextLink extends LinearLayout
{
	FrameTextView text;
	final ModulePageLayout pageLayout;

	public TextLink(final ModulePageLayout pageLayout, final Context context)
	{
		super(context);
		this.pageLayout = pageLayout;
		View.inflate(context, R.layout.mp_label, this);
		this.text = ((FrameTextView)findViewById(R.id.mp_label_text));
	}
}
