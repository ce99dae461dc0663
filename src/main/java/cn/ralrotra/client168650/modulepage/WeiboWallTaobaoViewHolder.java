/*
 * Caches the image, summary and title views of one WeiboWallAdapter row, with a reference back to
 * the adapter.
 */
package cn.ralrotra.client168650.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

 class WeiboWallTaobaoViewHolder
{
	final WeiboWallAdapter adapter;
	WeiboWallTaobaoViewHolder(WeiboWallAdapter weibowalladapter)
    {
        super();
		adapter = weibowalladapter;
    }
    ImageView image;
    TextView summary;
    TextView title;
}
