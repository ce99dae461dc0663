/*
 * Inflates the textheader layout into this LinearLayout and keeps its FrameTextView in the
 * package-visible text field, along with a reference to the owning ModulePageLayout.
 */
package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.component.FrameTextView;

class TextTitle extends LinearLayout
{
	final ModulePageLayout layout;
	FrameTextView text;

	public TextTitle(final ModulePageLayout modulepagelayout, Context c)
	{
		super(c);
		layout = modulepagelayout;
		inflate(c, R.layout.textheader, this);
		text = (FrameTextView)findViewById(R.id.text);
	}
}
