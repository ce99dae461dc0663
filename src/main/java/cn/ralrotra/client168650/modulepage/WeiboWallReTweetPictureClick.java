/*
 * Opens ImageViewDialogActivity from the adapter's context when clicked, passing
 * item.weibo.status.reTweetPictureId as the "SourceID" extra. The weibo and status fields must be
 * non-null at click time.
 */
package cn.ralrotra.client168650.modulepage;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client168650.ImageViewDialogActivity;

import unnamed.FeedItem;

class WeiboWallReTweetPictureClick implements android.view.View.OnClickListener
{
	final WeiboWallAdapter adapter;
    final FeedItem item;

	WeiboWallReTweetPictureClick(WeiboWallAdapter weibowalladapter, FeedItem feeditem)
	{
		adapter = weibowalladapter;
		item = feeditem;
	}

	@Override
	public void onClick(View view)
	{
	    Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
	    intent.putExtra("SourceID", item.weibo.status.reTweetPictureId);
	    adapter.context.startActivity(intent);
	}
}
