/*
 * Builds a user-swiped carousel from the same mp_carousel layout, leaving the arrow overlay as the
 * layout defines it and spacing cells edge to edge.
 */
package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.component.MyGallery;

class CarouselsManual extends LinearLayout
{
	final ModulePageLayout pageLayout;
	MyGallery gallery;

	public CarouselsManual(final ModulePageLayout pageLayout, final Context context)
	{
		super(context);
		this.pageLayout = pageLayout;
		View.inflate(context, R.layout.mp_carousel, this);
		this.gallery = ((MyGallery)findViewById(R.id.mp_gallery));
		this.gallery.setSpacing(0);
	}
}
