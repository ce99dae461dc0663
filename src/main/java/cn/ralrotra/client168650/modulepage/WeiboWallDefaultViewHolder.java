/*
 * Caches the image and title views of one WeiboWallAdapter row, with a reference back to that
 * adapter.
 */
package cn.ralrotra.client168650.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

 class WeiboWallDefaultViewHolder {
	final WeiboWallAdapter adapter;
    ImageView image;
    TextView title;
	WeiboWallDefaultViewHolder(WeiboWallAdapter weibowalladapter)
    {
        super();
		adapter = weibowalladapter;
    }
}
