/*
 * Caches the views of a weibo row for WeiboWallAdapter: Avatar, Name, Content, Picture, CreateTime
 * and the comment and forward counts, plus reTweetlayout holding reTweetContent, reTweetName and
 * reTweetPicture.
 */
package cn.ralrotra.client168650.modulepage;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

 class WeiboWallWeiboViewHolder
{
	final WeiboWallAdapter adapter;
	WeiboWallWeiboViewHolder(WeiboWallAdapter weibowalladapter)
    {
        super();
		adapter = weibowalladapter;
    }
	
    TextView CommentNumber;
    TextView CreateTime;
    TextView Content; 
    TextView ForwardNumber;
    TextView Name;
    ImageView Avatar;
    ImageView Picture;
    
	RelativeLayout reTweetlayout;
	TextView reTweetContent;
	TextView reTweetName;
	ImageView reTweetPicture;

}
