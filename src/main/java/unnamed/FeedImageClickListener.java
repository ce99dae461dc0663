package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client168650.ImageViewDialogActivity;

/**
 * Opens the feed item's image in the image viewer when the image is tapped.
 */
final class FeedImageClickListener
  implements View.OnClickListener
{
  private FeedListAdapter adapter;
  private FeedItem item;

  FeedImageClickListener(FeedListAdapter paramFeedListAdapter, FeedItem paramFeedItem)
  {
    this.adapter = paramFeedListAdapter;
    this.item = paramFeedItem;
  }

  /**
   * The image source is passed as the "SourceID" extra and started from the adapter's context.
   */
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.context, ImageViewDialogActivity.class);
    localIntent.putExtra("SourceID", this.item.image);
    this.adapter.context.startActivity(localIntent);
  }
}
