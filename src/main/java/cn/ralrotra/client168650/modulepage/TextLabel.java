package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client168650.component.FrameTextView;

import unnamed.ModuleStyle;

/**
 * Text cell styled from the module style, with its own look when selected.
 */
class TextLabel extends LinearLayout
{
	FrameTextView text;
	final ModulePageLayout pageLayout;

	public TextLabel(final ModulePageLayout pageLayout, final Context context, final ModuleStyle moduleStyle, final boolean isSelected)
	{
		super(context);

		this.pageLayout = pageLayout;
		int labelLayout = 2130903094;
		View.inflate(context, labelLayout, this);
		this.text = ((FrameTextView)findViewById(2131296475));

		// Widths are set only for layout types above 1 with a positive column count.
		if ((moduleStyle.columnCount > 0) && (moduleStyle.layoutType > 1))
		{
			// 20 pixels of margin are taken off first, then 3 per cell; 720 with 3 columns gives
			// 230.
			int textWidth = (pageLayout.screenWidth - 20) / moduleStyle.columnCount - 3;
			this.text.getLayoutParams().width = textWidth;
			if (moduleStyle.layoutType == 3)
			{
				this.text.setSingleLine(true);
			}
		}

		// Style type 1 is used for the selected state and 2 otherwise.
		int styleType = isSelected ? 1 : 2;
		this.text.applyStyle(moduleStyle, styleType, pageLayout.colorSchema);
		if (isSelected == true)
		{
			// The text colour is set after applyStyle, so it overrides any colour that call sets.
			this.text.setTextColor(moduleStyle.selectedTextColor);
		}else{
			this.text.setTextColor(moduleStyle.textColor);
		}

		this.text.setTextSize(15.0F);
		this.text.setPadding(10, 10, 10, 10);
		switch (moduleStyle.textAlign)
		{
		// Align 1 centres, 2 centres vertically at the left, 3 at the right; other values keep the
		// layout's gravity.
		case 1:
			this.text.setGravity(17);
			break;
		case 2:
			this.text.setGravity(19);
			break;
		case 3:
			this.text.setGravity(21);
			break;
		default:
			break;
		}
	}
}
