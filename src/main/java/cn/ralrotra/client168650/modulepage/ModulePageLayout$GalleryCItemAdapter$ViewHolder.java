package cn.ralrotra.client168650.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the image and title views of one gallery cell for reuse.
 */
class ModulePageLayout$GalleryCItemAdapter$ViewHolder
{
	ImageView image;
	final ModulePageLayout$GalleryCItemAdapter this$0;
	TextView text;

	ModulePageLayout$GalleryCItemAdapter$ViewHolder(final ModulePageLayout$GalleryCItemAdapter arg1)
	{
		this.this$0 = arg1;
	}
}
