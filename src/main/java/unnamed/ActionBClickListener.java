package unnamed;

import android.view.View;

/**
 * Primary button tap. It runs the button's action whether or not the button was marked enabled.
 */
final class ActionBClickListener
  implements View.OnClickListener
{
  private BindDetailRunnable parent;
  private ActionButtonInfo info;
  
  ActionBClickListener(BindDetailRunnable paramBindDetailRunnable, ActionButtonInfo paramActionButtonInfo)
  {
    this.parent = paramBindDetailRunnable;
    this.info = paramActionButtonInfo;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    ActionHandler.handle(this.parent.context, this.info.action);
  }
}
