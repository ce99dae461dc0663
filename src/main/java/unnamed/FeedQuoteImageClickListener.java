package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client168650.ImageViewDialogActivity;

/**
 * Opens the quoted item's image in the image viewer; same flow as the feed image, but it uses the
 * quote's image.
 */
final class FeedQuoteImageClickListener
  implements View.OnClickListener
{
  private FeedListAdapter adapter;
  private QuoteInfo quote;

  FeedQuoteImageClickListener(FeedListAdapter paramFeedListAdapter, QuoteInfo paramQuoteInfo)
  {
    this.adapter = paramFeedListAdapter;
    this.quote = paramQuoteInfo;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.context, ImageViewDialogActivity.class);
    localIntent.putExtra("SourceID", this.quote.image);
    this.adapter.context.startActivity(localIntent);
  }
}
