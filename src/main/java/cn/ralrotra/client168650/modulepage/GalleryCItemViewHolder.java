/*
 * Caches a gallery cell's image and title views, stored as the cell's tag so recycled cells skip
 * the view lookups.
 */
package cn.ralrotra.client168650.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

class GalleryCItemViewHolder
{
	ImageView image;
	final GalleryCItemAdapter adapter;
	TextView text;

	GalleryCItemViewHolder(final GalleryCItemAdapter adapter)
	{
		this.adapter = adapter;
	}
}
