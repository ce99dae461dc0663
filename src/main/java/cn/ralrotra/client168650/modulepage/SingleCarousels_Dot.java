package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client168650.component.MyGallery;
import cn.ralrotra.client168650.component.PointPageView;

/**
 * Carousel with a page dot indicator shown and arrows hidden; flag is the direction used by
 * DotCarouselTask.
 */
class SingleCarousels_Dot extends LinearLayout
{
	private RelativeLayout arrowlayout;
	boolean flag;
	MyGallery gallery;
	PointPageView pageView;
	final ModulePageLayout pageLayout;

	public SingleCarousels_Dot(final ModulePageLayout pageLayout, final Context context)
	{
		super(context);
		// Starting true makes the first automatic step go backwards.
		this.flag = true;
		this.pageLayout = pageLayout;
		View.inflate(context, 2130903089, this);
		this.gallery = ((MyGallery)findViewById(2131296467));
		this.arrowlayout = ((RelativeLayout)findViewById(2131296468));
		this.pageView = ((PointPageView)findViewById(2131296469));
		this.pageView.setVisibility(0);
		this.arrowlayout.setVisibility(8);
		// Spacing -1 makes neighbouring images overlap by one pixel.
		this.gallery.setSpacing(-1);
	}

	/**
	 * Moves the dot indicator to the given gallery position.
	 */
	public void movePoint(int index)
	{
		this.pageView.setPageIndex(index);
	}
}
