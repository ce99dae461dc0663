/*
 * Opens the image of an event row. After CListFullActivity.closeView, it starts
 * ImageViewerActivity with item.imageUrl as the SourceID extra. The URL is read when the row is
 * clicked, not when the listener is made.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client168650.CListFullActivity;
import cn.ralrotra.client168650.ImageViewerActivity;

/**
 * 大图片点击监听
 */
final class FullImageClickListener implements android.view.View.OnClickListener
{
	private FullListAdapter adapter;
	private FeedItem2 item;

	FullImageClickListener(FullListAdapter adapter, FeedItem2 item)
	{
		this.adapter=adapter;
		this.item=item;
	}

	@Override
	public void onClick(View v)
	{
		CListFullActivity.closeView(adapter.activity);
		Intent intent = new Intent(adapter.activity, ImageViewerActivity.class);			
		intent.putExtra("SourceID", item.imageUrl);
		adapter.activity.startActivity(intent);
	}

}
