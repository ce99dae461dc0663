/*
 * Caches the date, image, content and title views of one WeiboWallAdapter row, together with its
 * adapter.
 */
package cn.ralrotra.client168650.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

 class WeiboWallForumViewHolder {
	final WeiboWallAdapter adapter;
	WeiboWallForumViewHolder(WeiboWallAdapter weibowalladapter)
    {
        super();
		adapter = weibowalladapter;
    }
    TextView date;
    ImageView image;
    TextView content;
    TextView title;
}
