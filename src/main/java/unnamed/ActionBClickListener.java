/*
 * Forwards a tap on the profile's primary button to ActionHandler, passing the context held by the
 * BindDetailRunnable and the action of its button info.
 */
package unnamed;

import android.view.View;

final class ActionBClickListener
  implements View.OnClickListener
{
  private BindDetailRunnable parent;
  private ActionButtonInfo info;
  
  ActionBClickListener(BindDetailRunnable bindDetailRunnable, ActionButtonInfo actionButtonInfo)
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
