/*
 * Builds a grid cell in code: a square image with a single-line black title and a gray summary of
 * at most two lines below it, all three fixed to the given width. When pressable is true, a
 * state-list background shows the selected gray while the cell is pressed and the light gray at
 * other times.
 */
package cn.ralrotra.client168650.component;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client168650.R;

/**
 * Grid cell of an image-text grid: a square image of the given width with a title and a summary
 * below it.
 */
public class MyGridImageTextItem extends LinearLayout {

	public ImageView imageView;
	public TextView titleView;
	public TextView summaryView;

	public MyGridImageTextItem(Context context, int width, boolean pressable) {
		super(context);
		setOrientation(VERTICAL);
		imageView = new ImageView(context);
		// Passing width for both sides makes the image square; a width of 120 gives a 120 by 120
		// image.
		addView(imageView, new LayoutParams(width, width));
		titleView = new TextView(context);
		titleView.setSingleLine(true);
		titleView.setTextColor(0xff000000);
		addView(titleView, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
		summaryView = new TextView(context);
		summaryView.setMaxLines(2);
		summaryView.setTextColor(0xff666666);
		addView(summaryView, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
		// the pressed cell turns darker
		if (pressable) {
			StateListDrawable background = new StateListDrawable();
			background.addState(new int[] { android.R.attr.state_pressed },
					new ColorDrawable(getResources().getColor(R.color.clist_selected_gray)));
			// An empty state set matches every state, and a StateListDrawable uses the first entry
			// that matches. The pressed entry therefore has to be added before this one, or it
			// would never show.
			background.addState(new int[0],
					new ColorDrawable(getResources().getColor(R.color.clist_light_gray)));
			setBackground(background);
		}
	}
}
