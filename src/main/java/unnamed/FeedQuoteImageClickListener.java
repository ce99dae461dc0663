/*
 * Opens ImageViewDialogActivity for a quote's image, passing the quote's image string under the
 * extra "SourceID".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client168650.ImageViewDialogActivity;

final class FeedQuoteImageClickListener
  implements View.OnClickListener
{
  private FeedListAdapter adapter;
  /**
   * The quote captured when the row was bound, so the click opens that row's image.
   */
  private QuoteInfo quote;

  FeedQuoteImageClickListener(FeedListAdapter feedListAdapter, QuoteInfo quoteInfo)
  {
    this.adapter = feedListAdapter;
    this.quote = quoteInfo;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.context, ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.quote.image);
    this.adapter.context.startActivity(intent);
  }
}
