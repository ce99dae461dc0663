/*
 * Fetches one action item by id in the background and hands it to ActionHandler. The constructor
 * shows a cancelable spinner at once, so the task is built on the UI thread. The id comes from the
 * constructor, and any arguments given to execute are ignored.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import cn.ralrotra.client168650.R;

public final class SingleItemLoadTask extends AsyncTask
{
    private ProgressDialog progressDialog;
    private Context context;
    private int itemId;
	
	@Override
	protected final  Object doInBackground(Object ...params)
	{
		return this.loadItem();

	}
	
	@Override
	protected final void onPostExecute(final Object zidinfo)
	{
		if (SingleItemLoadTask.this.progressDialog != null)
			SingleItemLoadTask.this.progressDialog.dismiss();
        ActionItem item = (ActionItem)zidinfo;
        // A failed or empty fetch only dismisses the spinner; no action runs.
        if(item!=null)
        ActionHandler.handle(this.context, item);
	}

	public SingleItemLoadTask(Context context,int itemId)
	{
       this.progressDialog = null;
	   this.context = context;	   
	   this.itemId = itemId;	
	   this.progressDialog = new ProgressDialog(context);
	   this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	   this.progressDialog.setMessage(this.context.getString(R.string.activity_clistgrid_waiting));
	   this.progressDialog.setCancelable(true);
	   this.progressDialog.setCanceledOnTouchOutside(true);				
	   this.progressDialog.show();
		
	}
	
	private ActionItem loadItem()
	{	
	   ActionItem item = null;
	   try{	
		
		  // Any exception, including one from a null fetch result, is printed and turns into a
		  // null item.
		  item = AppHelper.fetchActionItem(context,false,this.itemId).actionItem;   
	   
	   }catch(Exception ex){	
		   ex.printStackTrace();
	   }
	   
	   return item;
	}	
}
