package unnamed;

import android.view.View;

/**
 * Tap on the related list's more button. It runs the list's moreAction, which was non-null when
 * the listener was attached.
 */
final class RelatedItemClickListener
  implements View.OnClickListener
{
  private BindDetailRunnable parent;
  private RelatedListInfo info;
  
  RelatedItemClickListener(BindDetailRunnable paramBindDetailRunnable, RelatedListInfo paramRelatedListInfo)
  {
    this.parent = paramBindDetailRunnable;
    this.info = paramRelatedListInfo;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    ActionHandler.handle(this.parent.context, this.info.moreAction);
  }
}
