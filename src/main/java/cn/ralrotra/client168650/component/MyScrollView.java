package cn.ralrotra.client168650.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view of the detail pages (commodity and person), inflated from their layouts.
 */
public class MyScrollView extends ScrollView
{
	public MyScrollView(Context context)
	{
		super(context);
	}

	/**
	 * Layouts inflate through this constructor; the other one serves code.
	 */
	public MyScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
