/*
 * Opens the full-view logo of a row. It first calls CListFullActivity.closeView, then starts
 * ImageViewDialogActivity with the logo URL as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client168650.CListFullActivity;
import cn.ralrotra.client168650.ImageViewDialogActivity;

/**
 * 大图片点击监听
 */
final class ImageClickListener implements android.view.View.OnClickListener
{
	private FullListAdapter adapter;
	private FeedItem2 item;

	ImageClickListener(FullListAdapter adapter, FeedItem2 item)
	{
		this.adapter=adapter;
		this.item=item;
	}

	@Override
	public void onClick(View v)
	{
		CListFullActivity.closeView(adapter.activity);
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);			
		// Read when the row is clicked, so the item must still have a fullView at that point.
		intent.putExtra("SourceID", item.fullView.content.logoUrl);
		adapter.activity.startActivity(intent);
	}

}
