/*
 * Builds a styled text label. It narrows the label to one column for multi-column styles, applies
 * the selected or unselected style and colour, and fixes the text size and padding. It aligns the
 * text from the style's textAlign.
 */
package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.component.FrameTextView;

import unnamed.ModuleStyle;

class TextLabel extends LinearLayout
{
	FrameTextView text;
	final ModulePageLayout pageLayout;

	public TextLabel(final ModulePageLayout pageLayout, final Context context, final ModuleStyle moduleStyle, final boolean isSelected)
	{
		super(context);

		this.pageLayout = pageLayout;
		int labelLayout = R.layout.mp_label;
		View.inflate(context, labelLayout, this);
		this.text = ((FrameTextView)findViewById(R.id.mp_label_text));

		// The width is set only for multi-column styles with layoutType above 1; otherwise the
		// layout's own width is used. For example, 720 px with 3 columns gives 700 / 3 - 3 = 230.
		if ((moduleStyle.columnCount > 0) && (moduleStyle.layoutType > 1))
		{
			int textWidth = (pageLayout.screenWidth - 20) / moduleStyle.columnCount - 3;
			this.text.getLayoutParams().width = textWidth;
			if (moduleStyle.layoutType == 3)
			{
				this.text.setSingleLine(true);
			}
		}

		// Style variant 1 is the selected look and 2 the normal look.
		int styleType = isSelected ? 1 : 2;
		this.text.applyStyle(moduleStyle, styleType, pageLayout.colorSchema);
		if (isSelected)
		{
			this.text.setTextColor(moduleStyle.selectedTextColor);
		}else{
			this.text.setTextColor(moduleStyle.textColor);
		}

		this.text.setTextSize(15.0F);
		this.text.setPadding(10, 10, 10, 10);
		switch (moduleStyle.textAlign)
		{
		case 1:
			this.text.setGravity(Gravity.CENTER);
			break;
		case 2:
			this.text.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			break;
		case 3:
			this.text.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			break;
		// Any other textAlign value keeps the gravity set by the layout.
		default:
			break;
		}
	}
}
