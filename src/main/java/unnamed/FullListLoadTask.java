/*
 * Background body for the full list: it fetches a page through AppHelper.loadList into
 * activity.loader and posts UI work to the handler. A failed status posts a message view; success
 * updates the title, copies page count and current page from the paging data, then posts the list
 * rebuild.
 */
package unnamed;

import cn.ralrotra.client168650.CListFullActivity;

public final class FullListLoadTask implements Runnable {
	final CListFullActivity activity;

	public FullListLoadTask(CListFullActivity activity) {
		this.activity = activity;
	}

	public final void run()
	{
		// Set before the fetch; FullListUiUpdater clears it after a successful load, and the catch
		// below clears it on an exception.
		activity.loading = true;
		
		try
		{
			activity.loader = AppHelper.loadList(activity,
					activity.selectedItem, activity.pageNumber, 0,
					activity.busy);
			activity.busy = false;
			
			if (!activity.loader.status.success) {
				final ActionMenu result = activity.loader.status;
				final String msg = activity.loader.status.message;
				activity.handler.post(new ListTextUpdater(this, result, msg));
				
			} else {
				activity.handler.post(new TitleUpdater(this));
				
				activity.totalPages = activity.loader.paging.pageCount;
				activity.pageNumber = activity.loader.paging.page;

				activity.handler.post(new FullListUiUpdater(this));
			}
		}
		catch(Exception e)
		{
			activity.loading = false;
			activity.handler.post(new ErrorDialogTask(this, e));
		}
	}

}
