/*
 * Shows the options dialog for an ActionMenu result. It then replaces the list with a single tip
 * row that displays the given text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import cn.ralrotra.client168650.R;

final class ShowTipRunnable implements Runnable
{
  private ActionMenu result;
  private String text;
  private ListLoadTask task;
  
  ShowTipRunnable(ListLoadTask task, ActionMenu result, String text)
  {
    this.task = task;
    this.result = result;
    this.text = text;
  }

  @Override
  public void run()
  {
    task.activity.showOptionsDialog(task.activity, result);
    // A list holding one map whose "text" key matches the from array, so SimpleListAdapter puts
    // the text into the listTip view.
    ArrayList data = new ArrayList();
	HashMap map = new HashMap();
	map.put("text", text);
	data.add(map);
	SimpleListAdapter listAdapter = new SimpleListAdapter(task.activity, data, R.layout.modernlist_listtip,
       new String[] { "text"}, new int[] {R.id.listTip});
    task.activity.listView.setAdapter(listAdapter);
  }
}
