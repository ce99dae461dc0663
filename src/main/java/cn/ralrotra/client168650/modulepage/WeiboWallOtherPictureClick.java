/*
 * Opens ImageViewDialogActivity from the adapter's context when clicked, passing
 * item.weibo.attachment.pictureId as the "SourceID" extra. That chain is read only at click time
 * and must then be non-null.
 */
package cn.ralrotra.client168650.modulepage;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client168650.ImageViewDialogActivity;

import unnamed.FeedItem;

class WeiboWallOtherPictureClick implements android.view.View.OnClickListener
{
	final WeiboWallAdapter adapter;
    final FeedItem item;

	WeiboWallOtherPictureClick(WeiboWallAdapter weibowalladapter, FeedItem feeditem)
	{
		adapter = weibowalladapter;
		item = feeditem;
	}

	@Override
	public void onClick(View view)
	{
	    Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
	    intent.putExtra("SourceID", item.weibo.attachment.pictureId);
	    adapter.context.startActivity(intent);
	}
}
