/*
 * Opens a guest's image from a full-layout row. After CListFullActivity.closeView, it starts
 * ImageViewDialogActivity with fullView.content.guest.imageUrl as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client168650.CListFullActivity;
import cn.ralrotra.client168650.ImageViewDialogActivity;

/**
 * 大图片点击监听
 */
final class ThumbClickListener implements android.view.View.OnClickListener
{
	private FullListAdapter adapter;
	private FeedItem2 item;

	ThumbClickListener(FullListAdapter adapter, FeedItem2 item)
	{
		this.adapter=adapter;
		this.item=item;
	}

	@Override
	public void onClick(View v)
	{
		CListFullActivity.closeView(adapter.activity);
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);			
		// Read when the image is clicked, so the item must still have its fullView and guest at
		// that point.
		intent.putExtra("SourceID", item.fullView.content.guest.imageUrl);
		adapter.activity.startActivity(intent);
	}

}
