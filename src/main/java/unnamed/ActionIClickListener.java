package unnamed;

import android.view.View;

/**
 * Tap on the first stat cell. It runs that stat's action with the binder's activity as context.
 */
final class ActionIClickListener
  implements View.OnClickListener
{
  private BindDetailRunnable parent;
  private PersonInfo info;
  
  ActionIClickListener(BindDetailRunnable paramBindDetailRunnable, PersonInfo paramPersonInfo)
  {
    this.parent = paramBindDetailRunnable;
    this.info = paramPersonInfo;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    ActionHandler.handle(this.parent.context, this.info.firstStat.action);
  }
}
