package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client168650.component.MyGallery;

/**
 * Gallery container stepped by AutoCarouselTask; flag holds the current direction.
 */
class CarouselsAuto extends LinearLayout
{
	final ModulePageLayout pageLayout;
	boolean flag;
	MyGallery gallery;
	private RelativeLayout layout;

	public CarouselsAuto(final ModulePageLayout pageLayout, final Context context)
	{
		super(context);
		// Starting true makes the first automatic step go backwards.
		this.flag = true;
		this.pageLayout = pageLayout;
		View.inflate(context, 2130903089, this);
		this.gallery = ((MyGallery)findViewById(2131296467));
		this.layout = ((RelativeLayout)findViewById(2131296468));
		this.layout.setVisibility(8);
		// Spacing -1 makes neighbouring images overlap by one pixel.
		this.gallery.setSpacing(-1);
	}
}
