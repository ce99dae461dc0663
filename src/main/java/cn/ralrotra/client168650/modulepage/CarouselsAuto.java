/*
 * Builds an automatically stepped carousel from the shared mp_carousel layout with its arrow
 * overlay hidden, so the gallery alone fills the block; the gallery and direction flag stay
 * package-visible for the stepping code.
 */
package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.component.MyGallery;

/**
 * Gallery container stepped by AutoCarouselTask; movingBackwards holds the current direction.
 */
class CarouselsAuto extends LinearLayout
{
	final ModulePageLayout pageLayout;
	boolean movingBackwards;
	MyGallery gallery;
	private RelativeLayout layout;

	public CarouselsAuto(final ModulePageLayout pageLayout, final Context context)
	{
		super(context);
		// Starting true means the first automatic step moves towards the previous item.
		this.movingBackwards = true;
		this.pageLayout = pageLayout;
		View.inflate(context, R.layout.mp_carousel, this);
		this.gallery = ((MyGallery)findViewById(R.id.mp_gallery));
		this.layout = ((RelativeLayout)findViewById(R.id.mp_arrows));
		this.layout.setVisibility(View.GONE);
		// Gallery spacing is in pixels, so -1 makes neighbouring cells overlap by one pixel and
		// leaves no seam between images.
		this.gallery.setSpacing(-1);
	}
}
