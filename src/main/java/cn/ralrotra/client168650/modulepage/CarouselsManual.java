package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client168650.component.MyGallery;

/**
 * Gallery container using the same layout as the auto carousel, moved only by the user.
 */
class CarouselsManual extends LinearLayout
{
	final ModulePageLayout pageLayout;
	MyGallery gallery;

	public CarouselsManual(final ModulePageLayout pageLayout, final Context context)
	{
		super(context);
		this.pageLayout = pageLayout;
		View.inflate(context, 2130903089, this);
		this.gallery = ((MyGallery)findViewById(2131296467));
		// Zero spacing places images edge to edge.
		this.gallery.setSpacing(0);
	}
}
