/*
 * Loads an item list in the background and routes the user by its size. Constructing the task
 * shows a cancelable spinner at once, so it is built on the UI thread; execute then expects a
 * numeric id and a boolean flag as its two parameters. A list of two or more items opens
 * ContentActivityGroup, and a single item goes straight to ActionHandler. A null or empty result
 * only dismisses the spinner.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client168650.ContentActivityGroup;
import cn.ralrotra.client168650.R;

public  final class ListLoadTask2 extends AsyncTask
{
    private ProgressDialog progressDialog;
    private Context context;

	@Override
	protected final  Object doInBackground(Object ...params)
	{
		return this.loadItems(params);
	}
	
	@Override
	protected final void onPostExecute(final Object zidinfo)
	{
		if (ListLoadTask2.this.progressDialog != null)
			ListLoadTask2.this.progressDialog.dismiss();
	   
		  if (zidinfo != null 
			&& ((WeiboListResult)zidinfo).items!= null
			&& ((WeiboListResult)zidinfo).items.size() > 0)
	      {	  		
			//如果列表项数大于1
		    if (((WeiboListResult)zidinfo).items.size() > 1)
		    {		  					
		   	  Intent  intent = new Intent(this.context, ContentActivityGroup.class);	   	  
		   	  // A new result holding just the fetched items goes into the zidinfo extra.
		   	  WeiboListResult zinfo = new WeiboListResult();
		   	  zinfo.items = ((WeiboListResult)zidinfo).items;
		   	  intent.putExtra("zidinfo", zinfo);
		   	  this.context.startActivity(intent);	   
     	    }
		   	else
		   	//如果列表项数等于1
		   	if (((WeiboListResult)zidinfo).items.size() == 1)
		   	{				   
		   	      ActionItem item = ((WeiboListResult)zidinfo).items.get(0);
		   	      ActionHandler.handle(this.context, item);				   		   	  
	  		
		   	}
	    }
	
	}

	public ListLoadTask2(Context context)
	{
       this.progressDialog = null;
	   this.context = context;	    
	   this.progressDialog = new ProgressDialog(this.context);
	   this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	   this.progressDialog.setMessage(this.context.getString(R.string.activity_clistgrid_waiting));
	   this.progressDialog.setCancelable(true);
	   this.progressDialog.setCanceledOnTouchOutside(true);	
	   this.progressDialog.show();	   	
		
	}
	
	private WeiboListResult loadItems(Object ...params)
	{	
	   WeiboListResult zidinfo = null;
	   try{	
		  // Both parameters are parsed from their strings, e.g. execute(12, true) yields id 12 and
		  // flag true. A non-numeric first value throws, is caught, and the task ends with null.
		  zidinfo = AppHelper.fetchItemList(context,Integer.parseInt(params[0].toString()),Boolean.parseBoolean(params[1].toString()),false);   
	   
	   }catch(Exception ex){	
	   }
	   
	   return zidinfo;
	}	
}
