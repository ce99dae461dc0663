/*
 * Builds a carousel whose gallery selection drives a PointPageView of page dots. DotCarouselTask
 * steps the gallery and flips the direction flag. DotSelectedListener then calls movePoint with
 * the new position, so the dots track every selection change, automatic or not.
 */
package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.component.MyGallery;
import cn.ralrotra.client168650.component.PointPageView;

/**
 * Carousel with a page dot indicator shown and arrows hidden; movingBackwards is the direction used by
 * DotCarouselTask.
 */
class SingleCarousels_Dot extends LinearLayout
{
	private RelativeLayout arrowlayout;
	boolean movingBackwards;
	MyGallery gallery;
	PointPageView pageView;
	final ModulePageLayout pageLayout;

	public SingleCarousels_Dot(final ModulePageLayout pageLayout, final Context context)
	{
		super(context);
		// Starting true sends the first automatic step towards the previous item.
		this.movingBackwards = true;
		this.pageLayout = pageLayout;
		View.inflate(context, R.layout.mp_carousel, this);
		this.gallery = ((MyGallery)findViewById(R.id.mp_gallery));
		this.arrowlayout = ((RelativeLayout)findViewById(R.id.mp_arrows));
		this.pageView = ((PointPageView)findViewById(R.id.mp_points));
		this.pageView.setVisibility(View.VISIBLE);
		this.arrowlayout.setVisibility(View.GONE);
		this.gallery.setSpacing(-1);
	}

	/**
	 * The index is the gallery position, so the indicator's page count must match the gallery's
	 * item count.
	 */
	public void movePoint(int index)
	{
		this.pageView.setPageIndex(index);
	}
}
