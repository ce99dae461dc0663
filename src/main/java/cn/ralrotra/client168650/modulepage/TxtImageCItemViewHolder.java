/*
 * Holds the child views that TxtImageCItemAdapter looks up once per inflated row; view is set only
 * when a divider line is shown.
 */
package cn.ralrotra.client168650.modulepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class TxtImageCItemViewHolder
{
	final TxtImageCItemAdapter adapter;
    TextView  title;
    ImageView imgview;
    TextView adddate;
    TextView summary;
    View view;

	TxtImageCItemViewHolder(TxtImageCItemAdapter txtimagecitemadapter)
	{
	    super();
		adapter = txtimagecitemadapter;
	}
}
