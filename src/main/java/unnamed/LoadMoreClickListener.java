/*
 * Starts loading the next page from the load-more row. It closes any open view, takes the activity
 * out of refresh mode and swaps the row's title and quote for the progress indicator. It then
 * increments pageNumber and runs the activity's load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CListFullActivity;
import cn.ralrotra.client168650.R;

final class LoadMoreClickListener implements android.view.View.OnClickListener
{
  private FullListAdapter adapter;

  LoadMoreClickListener(FullListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v)
  {
  	CListFullActivity.closeView(adapter.activity);
  	
    CListFullActivity.setRefreshing((CListFullActivity) adapter.context, false);
    v.findViewById(R.id.eventTitle).setVisibility(View.GONE);
    v.findViewById(R.id.eventQuote).setVisibility(View.GONE);
    v.findViewById(R.id.eventIconProgress).setVisibility(View.VISIBLE);
    ((CListFullActivity) adapter.context).pageNumber++;
    // pageNumber is raised before the thread starts, so the task reads the new page number.
    new Thread(CListFullActivity.getLoadTask((CListFullActivity)adapter.context)).start();
  }
}
