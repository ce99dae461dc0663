/*
 * Forwards a tap on the secondary button to ActionHandler; BindDetailRunnable attaches it only
 * while that button's info is enabled.
 */
package unnamed;

import android.view.View;

final class ActionCClickListener
  implements View.OnClickListener
{
  private BindDetailRunnable parent;
  private ActionButtonInfo info;
  
  ActionCClickListener(BindDetailRunnable bindDetailRunnable, ActionButtonInfo actionButtonInfo)
  {
    this.parent = bindDetailRunnable;
    this.info = actionButtonInfo;
  }
  
  @Override
  public final void onClick(View view)
  {
    ActionHandler.handle(this.parent.context, this.info.action);
  }
}
