/*
 * Opens ImageViewDialogActivity for the feed item's own image, passing the item's image string
 * under the extra "SourceID".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client168650.ImageViewDialogActivity;

final class FeedImageClickListener
  implements View.OnClickListener
{
  /**
   * Supplies the context that both builds the intent and starts the activity.
   */
  private FeedListAdapter adapter;
  private FeedItem item;

  FeedImageClickListener(FeedListAdapter feedListAdapter, FeedItem feedItem)
  {
    this.adapter = feedListAdapter;
    this.item = feedItem;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.context, ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.item.image);
    this.adapter.context.startActivity(intent);
  }
}
