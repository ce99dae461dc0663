/*
 * Handles taps on the more button under the related list, dispatching the list's moreAction
 * through ActionHandler with the BindDetailRunnable's context.
 */
package unnamed;

import android.view.View;

final class RelatedItemClickListener
  implements View.OnClickListener
{
  private BindDetailRunnable parent;
  private RelatedListInfo info;
  
  RelatedItemClickListener(BindDetailRunnable bindDetailRunnable, RelatedListInfo relatedListInfo)
  {
    this.parent = bindDetailRunnable;
    this.info = relatedListInfo;
  }
  
  @Override
  public final void onClick(View view)
  {
    ActionHandler.handle(this.parent.context, this.info.moreAction);
  }
}
