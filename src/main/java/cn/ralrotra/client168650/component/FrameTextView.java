package cn.ralrotra.client168650.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ColorSchema;
import unnamed.ModuleStyle;

/**
 * Text of a text block of the module page, framed by the colours of the page.
 */
public class FrameTextView extends TextView {

	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** state 1 = selected, 2 = normal. */
	public void applyStyle(ModuleStyle moduleStyle, int state, ColorSchema colorSchema) {
		// Selected wins over the style. bgStyle 0 is transparent, odd values take the primary
		// colour and even ones the secondary: 3 gives primary, 4 secondary, and -1 secondary.
		if (state == 1)
			setBackgroundColor(colorSchema.primaryLineColor);
		else if (moduleStyle.bgStyle == 0)
			setBackgroundColor(0);
		else
			setBackgroundColor(moduleStyle.bgStyle % 2 == 1 ? colorSchema.primaryEvenColor : colorSchema.secondaryEvenColor);
	}
}
