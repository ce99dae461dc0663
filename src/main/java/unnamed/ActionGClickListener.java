/*
 * Forwards a tap on the second stat block to ActionHandler with that stat's action and the
 * BindDetailRunnable's stored context.
 */
package unnamed;

import android.view.View;

final class ActionGClickListener
  implements View.OnClickListener
{
  private BindDetailRunnable parent;
  private PersonInfo info;
  
  ActionGClickListener(BindDetailRunnable bindDetailRunnable, PersonInfo personInfo)
  {
    this.parent = bindDetailRunnable;
    this.info = personInfo;
  }
  
  @Override
  public final void onClick(View view)
  {
    ActionHandler.handle(this.parent.context, this.info.secondStat.action);
  }
}
