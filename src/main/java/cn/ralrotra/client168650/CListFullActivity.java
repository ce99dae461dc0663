/*
 * Shows a paged list for the selected ActionItem without a pinned grid: onCreate puts a
 * FullActivityHolder in the base activity's main view, and each load runs the same
 * FullListLoadTask on a new thread while listView shows a single "please wait" row. Items, hidden
 * items, the refreshing flag and the load task are reached by other classes through the static
 * accessors, and handler and inGroup are public. Analytics sessions follow pause and resume,
 * onResume posts a TitleRefresher, and results for request code 60234 finish, reload or return to
 * main.
 */
package cn.ralrotra.client168650;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionItem;
import unnamed.ActionMenu;
import unnamed.AppHelper;
import unnamed.ContentLoader;
import unnamed.FullActivityHolder;
import unnamed.FullListLoadTask;
import unnamed.ItemClickListener;
import unnamed.SimpleListAdapter;
import unnamed.TitleRefresher;

public class CListFullActivity   extends BaseActivity 
{   
     /**
      * setPlaceholderAdapter sets this view's adapter, so it must be assigned before a load
      * begins.
      */
     public ListView listView;
     public ActionItem selectedItem;
     public ContentLoader loader = new ContentLoader();
     public boolean loading=false;
     public int pageNumber = 1;
     public int totalPages = 1;
     private ArrayList items = new ArrayList();
     private ArrayList hiddenItems = new ArrayList();    
     private boolean refreshing =false;
     /**
      * Public, and decides which menu bar refreshMenuBar and closeView act on.
      */
     public boolean inGroup = false;   
     public boolean busy=false;
     /**
      * Created on the main thread during construction, so the TitleRefresher posted in onResume
      * runs on the UI thread.
      */
     public Handler handler = new Handler();
     /**
      * A single Runnable shared by all loads; each beginLoad starts it on a fresh Thread.
      */
     private Runnable loadTask = new FullListLoadTask(this);     
     @Override
     protected void onCreate(Bundle savedInstanceState)
     {
    	 super.onCreate(savedInstanceState); 
    	 // AppHelper gets an onCreate hook only for StatModuleType "2"; type "1" starts its
    	 // session in onResume.
    	 if(this.getString(R.string.StatModuleType).equals("2"))
    	 AppHelper.onCreate(this);
         MyApplication.activityManager.addActivity(this);   	 
    	 mainview.removeAllViews();
    	 mainview.addView(new FullActivityHolder(CListFullActivity.this, this));    	
     }
     @Override
     protected void onPause() {    	
    	 super.onPause();
    	 if(this.getString(R.string.StatModuleType).equals("1"))
    		 NdAnalytics.onStopSession(this); 
    	 else
    		 if(this.getString(R.string.StatModuleType).equals("2"))
    			 AppHelper.onPause(this);	 
     }
     private void setPlaceholderAdapter()
     {
    	 // One row whose "text" value is bound to loadingtext in loading_panel, so only the wait
    	 // message shows until another adapter is set.
    	 ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();

    	 HashMap<String, Object> item = new HashMap<String, Object>();
    	 item.put("text", getString(R.string.PleaseWait));
    	 items.add(item);

    	 SimpleListAdapter adapter = new SimpleListAdapter(CListFullActivity.this, items, R.layout.loading_panel,new String[] { "text" }, new int[] {R.id.loadingtext });

    	 listView.setAdapter(adapter);
     }
     public final void showOptionsDialog(Context context, final ActionMenu menu)
     {
         String dialogTitle;
         int dialogLength;       
         dialogTitle = getString(R.string.MenuOperations) + ":" + menu.title;

         // The fixed entries add one slot for read-all, or two for an unread menu: 2 actions give
         // 3 entries if read and 4 if unread, with read-all last either way.
         if (menu.read)
         {
             dialogLength = menu.actions.size() + 1;
         }
         else
         {
             dialogLength = menu.actions.size() + 1  + 1;  
         }

         final CharSequence[] items = new CharSequence[dialogLength];      
         for (int i=0;i<menu.actions.size();i++) {
                 items[i] = menu.actions.get(i).title;
         }

         if (!menu.read) {
             items[items.length - 2] = getString(R.string.MenuMarkasRead);
         }
         items[items.length - 1] = getString(R.string.MenuReadAll);

         AlertDialog.Builder builder = new AlertDialog.Builder(context);

         builder.setTitle(dialogTitle);
         builder.setIcon(R.drawable.ic_menu);
         builder.setItems(items, new ItemClickListener(CListFullActivity.this, menu, items));
         // An exception while building or showing the dialog is dropped, so no dialog appears and
         // the method simply returns.
         try {
             builder.create().show();
         } 
         catch (Exception e) {}
     }
     @Override
     protected void onResume() 
     {
    	 super.onResume();    	    	 
    	 if(this.getString(R.string.StatModuleType).equals("1"))
    		 NdAnalytics.onStartSession(this); 
    	 else
    		 if(this.getString(R.string.StatModuleType).equals("2"))
    			AppHelper.onResume(this);		 
    	 // Posted, so the title refresh runs after onResume finishes.
    	 handler.post(new TitleRefresher(CListFullActivity.this));  
     }
     private boolean beginLoad()
     {
    	 // Skipped while loading is true; this method never sets loading, and it returns false in
    	 // every case.
    	 if (!loading)
    	 {   
    		 busy=true;
    		 refreshing = true; 
    		 setPlaceholderAdapter();    		
    		 (new Thread(loadTask)).start();
    	 }
    	 return false;
     }   
     // inside a ContentActivityGroup the group's menu bar is used
     private void refreshMenuBar()
     {
    	 if (inGroup)
    		 ContentActivityGroup.menuBar.refresh();
    	 else
    		 menuBar.refresh();
     }
 	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);			   
	    switch(requestCode){
	    case 60234:
	    	// Result 1 finishes, 2 reloads, 6 forwards 2 to this activity's caller and finishes, 7
	    	// and 8 return to main; 8 also adds RELOAD set to true. Other codes are ignored.
	    	switch(resultCode){
	    	case 1: this.finish();break;
	    	case 2: beginLoad();break;
	    	case 6: setResult(2); this.finish(); break;
	    	case 7: 
				Intent intent=new Intent(this,main.class);
				// CLEAR_TOP with SINGLE_TOP reuses an existing main, finishing the activities
				// above it and delivering the intent to it.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				break;
	    	case 8: 
				Intent homeIntent=new Intent(this,main.class);
				homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		    	homeIntent.putExtra("RELOAD", true);
				startActivity(homeIntent);
				break;
	    	}
	    	break;
	    }	
	}

     /**
      * Static accessors that take the instance and open private state to other classes.
      */
     public static ArrayList getItems(CListFullActivity a) { return a.items; }
     public static ArrayList getHiddenItems(CListFullActivity a) { return a.hiddenItems; }
     public static boolean isRefreshing(CListFullActivity a) { return a.refreshing; }
     public static void setRefreshing(CListFullActivity a, boolean refreshing) { a.refreshing = refreshing; }
     public static Runnable getLoadTask(CListFullActivity a) { return a.loadTask; }
     // loads page 1 behind the "please wait" row
     public static void startLoading(CListFullActivity a) { a.pageNumber = 1; a.beginLoad(); }
     // hides the menu bar in use before an action runs
     public static void closeView(CListFullActivity a)
     {
    	 if (a.inGroup)
    		 ContentActivityGroup.menuBar.hide();
    	 else
    		 a.menuBar.hide();
     }
}
