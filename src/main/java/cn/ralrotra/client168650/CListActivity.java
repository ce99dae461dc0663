/*
 * Shows a paged list for the selected ActionItem: onCreate swaps the base activity's main view for
 * an ActivityHolder, and each load runs the same ListLoadTask on a new background thread while
 * listView shows a single "please wait" row. The load flags, item lists, page counters and handler
 * are shared with helper classes, partly through the static accessors at the end. Items of type 1,
 * 10 or 11 are taken out of a list and shown in a grid of equal-width columns instead. Analytics
 * sessions follow pause and resume, and results for request code 60234 finish, reload or return to
 * main.
 */
package cn.ralrotra.client168650;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionDialogListener;
import unnamed.ActionItem;
import unnamed.ActionMenu;
import unnamed.ActivityHolder;
import unnamed.ActivityRefreshRunnable;
import unnamed.AppHelper;
import unnamed.ContentLoader;
import unnamed.PinnedItemAdapter;
import unnamed.ListLoadTask;
import unnamed.SimpleListAdapter;

public class CListActivity  extends BaseActivity 
{
     /**
      * setPlaceholderAdapter calls setAdapter on this view, so it has to be assigned before any
      * load starts.
      */
     public ListView listView;
     public ActionItem selectedItem;
     public ContentLoader loader = new ContentLoader();;
     public boolean loading=false;
     public int pageNumber = 1;
     public int totalPages = 1;
     private int pageIndex;
     private RelativeLayout gridContainer;
     private GridView gridView;
     private ArrayList items = new ArrayList();
     private ArrayList hiddenItems = new ArrayList();
     /**
      * Grid entries, rebuilt by layoutPinnedItems only when it receives a non-empty list; an empty
      * list leaves the previous entries in place.
      */
     private ArrayList pinnedItems = new ArrayList();
     /**
      * Set true by beginLoad; within this class it is cleared only through setRefreshing.
      */
     private boolean refreshing =false;
     private boolean inGroup = false;
     /**
      * Index within pinnedItems of the last entry flagged selected; it keeps its earlier value (0
      * at start) when no entry is flagged.
      */
     private int selectedIndex=0;
     public boolean busy=false;
     /**
      * Created on the main thread during construction, so anything posted to it, such as the
      * refresh runnable in onResume, runs on the UI thread.
      */
     private Handler handler = new Handler();
     /**
      * A single Runnable reused for every load; each beginLoad wraps it in a new Thread.
      */
     private Runnable loadTask = new ListLoadTask(this);     
     @Override
     protected void onCreate(Bundle savedInstanceState)
     {
    	 super.onCreate(savedInstanceState); 
    	 // AppHelper gets an onCreate hook only for StatModuleType "2"; type "1" opens its session
    	 // in onResume instead.
    	 if(this.getString(R.string.StatModuleType).equals("2"))
    	 AppHelper.onCreate(this);
         MyApplication.activityManager.addActivity(this);
    	 // Empties the base activity's container and makes ActivityHolder its only child.
    	 mainview.removeAllViews();
    	 mainview.addView(new ActivityHolder(CListActivity.this, this));    	
     }
     @Override
     protected void onPause() {    	
    	 super.onPause();
    	 // Ends the session of whichever analytics module StatModuleType names; any other value
    	 // records nothing.
    	 if(this.getString(R.string.StatModuleType).equals("1"))
    		 NdAnalytics.onStopSession(this); 
    	 else
    		 if(this.getString(R.string.StatModuleType).equals("2"))
    			 AppHelper.onPause(this);	 
     }
     private void setPlaceholderAdapter()
     {
    	 // One row whose "text" value is bound to the loadingtext view of loading_panel, so the
    	 // list shows only the wait message until another adapter is set.
    	 ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();

    	 HashMap<String, Object> item = new HashMap<String, Object>();
    	 item.put("text", getString(R.string.PleaseWait));
    	 items.add(item);

    	 SimpleListAdapter adapter = new SimpleListAdapter(CListActivity.this, items, R.layout.loading_panel,new String[] { "text" }, new int[] {R.id.loadingtext });

    	 listView.setAdapter(adapter);
     }
     public final void showOptionsDialog(Context context, final ActionMenu menu)
     {
         String dialogTitle;
         int dialogLength;       
         // The title is the MenuOperations string, a colon, then menu.title.
         dialogTitle = getString(R.string.MenuOperations) + ":" + menu.title;

         // One extra slot for read-all; an unread menu needs a second one for mark-as-read. With 3
         // actions a read menu gets 4 entries and an unread one 5, with mark-as-read at index 3
         // and read-all at index 4.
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
         // Read-all always takes the last slot; the listener receives this same array, in the
         // order the dialog shows it.
         items[items.length - 1] = getString(R.string.MenuReadAll);

         AlertDialog.Builder builder = new AlertDialog.Builder(context);

         builder.setTitle(dialogTitle);
         builder.setIcon(R.drawable.ic_menu);
         builder.setItems(items, new ActionDialogListener(CListActivity.this, menu, items));
         // Any exception from creating or showing the dialog is swallowed, so the call returns
         // without a dialog.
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
    	 // Posted instead of run directly, so the refresh runs after onResume has returned.
    	 handler.post(new ActivityRefreshRunnable(this));  
     }
     private boolean beginLoad()
     {
    	 // Does nothing while loading is true; this method never sets loading itself, and it
    	 // returns false in every case.
    	 if (!loading)
    	 {   
    		 busy=true;
    		 refreshing = true; 
    		 setPlaceholderAdapter();    		
    		 (new Thread(loadTask)).start();
    	 }
    	 return false;
     }
     public final void layoutPinnedItems(ArrayList items)
     {	 
       	  // An empty list returns at once, leaving pinnedItems, selectedIndex and the grid as they
       	  // were.
       	  if (items.size() > 0) 
       	  {
       		  pinnedItems.clear();
       		  for (int i=0;i<items.size(); i++){
       			if (((ActionItem) items.get(i)).type == 1 || ((ActionItem) items.get(i)).type == 10 || ((ActionItem) items.get(i)).type == 11) {
       				pinnedItems.add(items.get(i));
       			}
       		  }
       		  // Removes the same entries from the caller's list; i-- re-checks the slot the next
       		  // element shifts into. Types [1, 10, 3] end as [3].
       		  for (int i=0;i<items.size(); i++){
           			if (((ActionItem) items.get(i)).type == 1 || ((ActionItem) items.get(i)).type == 10 || ((ActionItem) items.get(i)).type == 11) {
           			  items.remove(i);
           			  i--;
           			}
       		  }
       		  // Every pinned entry is scanned, so the last selected one wins.
       		  for (int i=0;i<pinnedItems.size(); i++){
       			  if(((ActionItem) pinnedItems.get(i)).selected){
       				selectedIndex = i;
       			  }
       		  }       		  
	     	  if(pinnedItems.size() > 0)
	     	  {
	      		gridContainer = (RelativeLayout)findViewById(R.id.griddocker);
	      		gridContainer.setVisibility(View.VISIBLE);
	  			gridView = (GridView) findViewById(R.id.gridview);
	  			// One column per pinned item, each screenWidth / count pixels by integer division:
	  			// 480 px and 3 items give 160 px columns.
	  			gridView.setNumColumns(pinnedItems.size());
	  			gridView.setColumnWidth(screenWidth/pinnedItems.size());
	  			PinnedItemAdapter gridAdapter = new PinnedItemAdapter(this, CListActivity.this, pinnedItems);
	  			gridView.setAdapter(gridAdapter); 
	     	  }
       	   }
     }
     // items of type 1, 10 and 11 belong to the grid, not to the list
     private void removePinnedItems(ArrayList items)
     {
    	 // The same removal pass as in layoutPinnedItems, without collecting the items or touching
    	 // the grid.
    	 for (int i=0;i<items.size(); i++){
    		 if (((ActionItem) items.get(i)).type == 1 || ((ActionItem) items.get(i)).type == 10 || ((ActionItem) items.get(i)).type == 11) {
    			 items.remove(i);
    			 i--;
    		 }
    	 }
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
	    // Only request code 60234 is handled; other result codes for it, and all other request
	    // codes, do nothing beyond the super call.
	    switch(requestCode){
	    case 60234:
	    	switch(resultCode){
	    	case 1: this.finish();break;
	    	case 2: beginLoad();break;
	    	// Passes result 2 up to the activity that started this one, then closes.
	    	case 6: setResult(2); this.finish(); break;
	    	case 7: 
				Intent intent=new Intent(this,main.class);
				// CLEAR_TOP with SINGLE_TOP brings an existing main to the front, finishes the
				// activities above it and hands it the intent instead of creating a new instance.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				break;
	    	case 8: 
				Intent homeIntent=new Intent(this,main.class);
				homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		    	// Same return to main as result 7, with RELOAD set to true in the extras.
		    	homeIntent.putExtra("RELOAD", true);
				startActivity(homeIntent);
				break;
	    	}
	    	break;
	    }	
	}

     /**
      * Static accessors that take the instance, letting other classes read and change private
      * state; setInGroup decides which menu bar refreshMenuBar and closeView act on.
      */
     public static Handler getHandler(CListActivity a) { return a.handler; }
     public static ArrayList getItems(CListActivity a) { return a.items; }
     public static ArrayList getHiddenItems(CListActivity a) { return a.hiddenItems; }
     public static boolean isInGroup(CListActivity a) { return a.inGroup; }
     public static void setInGroup(CListActivity a, boolean inGroup) { a.inGroup = inGroup; }
     public static boolean isRefreshing(CListActivity a) { return a.refreshing; }
     public static void setRefreshing(CListActivity a, boolean refreshing) { a.refreshing = refreshing; }
     public static Runnable getLoadTask(CListActivity a) { return a.loadTask; }
     public static int getSelectedIndex(CListActivity a) { return a.selectedIndex; }
     public static void removeSpecialItems(CListActivity a, ArrayList items) { a.removePinnedItems(items); }
     // loads page 1 again for the current selectedItem, behind the "please wait" row
     public static void startLoading(CListActivity a) { a.pageNumber = 1; a.beginLoad(); }
     // hides the menu bar in use before an action runs
     public static void closeView(CListActivity a)
     {
    	 if (a.inGroup)
    		 ContentActivityGroup.menuBar.hide();
    	 else
    		 a.menuBar.hide();
     }
}
