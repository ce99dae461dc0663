/*
 * Inflates the mp_image layout and exposes its framed image view for the page to load and link.
 */
package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.component.FrameImageView;

class ImageLink extends LinearLayout
{
	FrameImageView image;
	final ModulePageLayout pageLayout;

	public ImageLink(final ModulePageLayout pageLayout, final Context context)
	{
		super(context);
		this.pageLayout = pageLayout;
		View.inflate(context, R.layout.mp_image, this);
		this.image = ((FrameImageView)findViewById(R.id.mp_image_view));
	}
}
