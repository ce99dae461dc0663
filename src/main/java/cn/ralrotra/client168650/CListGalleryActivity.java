/*
 * Shows the selected ActionItem's content in a MyGallery, with onCreate placing a GalleryLayout in
 * the base activity's main view and each load running the same ActivityHolder2 task on a new
 * thread behind a cancelable spinner dialog. Items of type 1, 10 or 11 are pulled out of a list
 * and shown in an equal-width grid, and the last selected one sets selectedIndex. Inside a
 * ContentActivityGroup, onResume makes both the group's view and this view touchable only when the
 * gallery is at position 0, and onPause makes the group's view touchable again. Most private
 * state, including the gallery, touch start point and screen width, is reached through the static
 * accessors.
 */
package cn.ralrotra.client168650;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import cn.ralrotra.client168650.component.MyGallery;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionMenu;
import unnamed.ActivityHolder2;
import unnamed.AppHelper;
import unnamed.ContentLoader;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryLayout;
import unnamed.GalleryUpdateTask;
import unnamed.MenuAdapter;

public class CListGalleryActivity   extends BaseActivity 
{   
	 /**
	  * Touch start coordinates; this class only stores them, and reads and writes go through the
	  * static accessors.
	  */
	 private int startX;
	 private int startY;
     /**
      * Never assigned in this class; setGallery must supply it before onResume runs in a group,
      * since onResume reads its selected position.
      */
     private MyGallery gallery;
     public ActionItem selectedItem;
     public ContentLoader loader = new ContentLoader();;
     public boolean loading=false;
     public int pageNumber = 1;
     public int totalPages = 1;
     private RelativeLayout gridContainer;
     private GridView gridView;
     private ArrayList items = new ArrayList();
     private ArrayList hiddenItems = new ArrayList();
     private ArrayList pinnedItems = new ArrayList();
     private boolean refreshing =false;
     /**
      * Public so other classes can reach the spinner; beginLoad and startLoading each replace it
      * with a new dialog.
      */
     public  ProgressDialog progressDialog = null;
     private int selectedIndex=0;
     public boolean inGroup = false;
     public boolean busy=false;
     /**
      * A single Runnable reused for every load, each time on a new Thread.
      */
     private Runnable loadTask = new ActivityHolder2(this);      
     /**
      * The GalleryHandler is created during construction on the main thread, so the
      * GalleryUpdateTask posted in onResume runs on the UI thread.
      */
     public Handler handler = new GalleryHandler(this);    
     @Override
     protected void onCreate(Bundle savedInstanceState)
     {
    	 super.onCreate(savedInstanceState); 
    	 // AppHelper gets an onCreate hook only for StatModuleType "2"; type "1" opens its session
    	 // in onResume.
    	 if(this.getString(R.string.StatModuleType).equals("2"))
    	 AppHelper.onCreate(this);
         MyApplication.activityManager.addActivity(this);    	
    	 mainview.removeAllViews();
    	 mainview.addView(new GalleryLayout(CListGalleryActivity.this, this));    	
     }
     @Override
     protected void onPause() {    	
    	 super.onPause();
    	 // Ends the analytics session that StatModuleType selects; other values record nothing.
    	 if(this.getString(R.string.StatModuleType).equals("1"))
    		 NdAnalytics.onStopSession(this); 
    	 else
    		 if(this.getString(R.string.StatModuleType).equals("2"))
    			 AppHelper.onPause(this);	 
    	 // Leaving the activity gives touch back to the group's main view, whatever the gallery
    	 // position was.
    	 if(inGroup)ContentActivityGroup.mainView.setTouchable(true);
     }
     public final void layoutPinnedItems(ArrayList items)
     {	 
       	  // An empty list returns at once, leaving pinnedItems, selectedIndex and the grid
       	  // unchanged.
       	  if (items.size() > 0) 
       	  {
       		  pinnedItems.clear();
       		  for (int i=0;i<items.size(); i++){
       			if (((ActionItem) items.get(i)).type == 1 || ((ActionItem) items.get(i)).type == 10 || ((ActionItem) items.get(i)).type == 11) {
       				pinnedItems.add(items.get(i));
       			}
       		  }
       		  // Removes the pinned entries from the caller's own list; i-- re-checks the slot the
       		  // next element moves into, so [11, 1, 5] ends as [5].
       		  for (int i=0;i<items.size(); i++){
           			if (((ActionItem) items.get(i)).type == 1 || ((ActionItem) items.get(i)).type == 10 || ((ActionItem) items.get(i)).type == 11) {
           			  items.remove(i);
           			  i--;
           			}
       		  }
       		  // The last entry flagged selected wins; with none flagged, selectedIndex keeps its
       		  // earlier value.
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
	  			// With 480 px and 7 pinned items each column is 68 px, and the 4 px left over by
	  			// integer division go unused.
	  			gridView.setNumColumns(pinnedItems.size());
	  			// Width per column is screenWidth divided by the item count.
	  			gridView.setColumnWidth(screenWidth/pinnedItems.size());
	  			MenuAdapter gridAdapter = new MenuAdapter(this, CListGalleryActivity.this, pinnedItems);
	  			gridView.setAdapter(gridAdapter); 
	     	  }
       	   }
     }
     // items of type 1, 10 and 11 belong to the grid, not to the list
     private void removePinnedItems(ArrayList items)
     {
    	 // The removal pass of layoutPinnedItems alone, with nothing collected and the grid
    	 // untouched.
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
     public final void showOptionsDialog(Context context, final ActionMenu menu)
     {
         String dialogTitle;
         int dialogLength;       
         dialogTitle = getString(R.string.MenuOperations) + ":" + menu.title;

         // One fixed slot for read-all, plus one for mark-as-read on an unread menu: 4 actions
         // give 5 or 6 entries, and read-all is always the last.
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
         builder.setItems(items, new GalleryItemClickListener(CListGalleryActivity.this, menu, items));
         // Exceptions from building or showing the dialog are swallowed, so the method returns
         // with no dialog.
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
    	 // Posted, so the gallery update runs after onResume returns.
    	 handler.post(new GalleryUpdateTask(CListGalleryActivity.this));  
    	 if(inGroup){
             // Position 0 makes both the group's main view and this view touchable; any other
             // position makes both untouchable.
             if(gallery.getSelectedItemPosition()==0){
            	 ContentActivityGroup.mainView.setTouchable(true);   
            	 mainview.setTouchable(true);
             }
             else{
            	 ContentActivityGroup.mainView.setTouchable(false);   
            	 mainview.setTouchable(false);
             }	  
    	 }
     }
     private boolean beginLoad()
     {
    	 // Does nothing while loading is true; this method never sets loading, and it returns
    	 // false in every case.
    	 if (!loading)
    	 {   
    		 busy=true;
    		 refreshing = true; 
    		 progressDialog = new ProgressDialog(CListGalleryActivity.this);
    		 progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    		 progressDialog.setMessage(getString(R.string.LoadingContacts));
    		 // The user can dismiss the spinner with back or a touch outside it; this only closes
    		 // the dialog and does not stop the load thread.
    		 progressDialog.setCancelable(true);
    		 progressDialog.setCanceledOnTouchOutside(true);
    		 progressDialog.show();		
    		 (new Thread(loadTask)).start();
    	 }
    	 return false;
     }    
 	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);			   
	    switch(requestCode){
	    case 60234:
	    	// Result 1 finishes, 2 reloads behind a new spinner, 6 forwards 2 to this activity's
	    	// caller and finishes, 7 and 8 return to main; 8 also adds RELOAD set to true.
	    	switch(resultCode){
	    	case 1: this.finish();break;
	    	case 2: beginLoad();break;
	    	case 6: setResult(2); this.finish(); break;
	    	case 7: 
				Intent intent=new Intent(this,main.class);
				// CLEAR_TOP with SINGLE_TOP brings an existing main forward, finishing the
				// activities above it and delivering the intent to it.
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
      * Static accessors that take the instance; setInGroup does not exist here because inGroup
      * itself is public.
      */
     public static ArrayList getItems(CListGalleryActivity a) { return a.items; }
     public static ArrayList getHiddenItems(CListGalleryActivity a) { return a.hiddenItems; }
     public static boolean isRefreshing(CListGalleryActivity a) { return a.refreshing; }
     public static void setRefreshing(CListGalleryActivity a, boolean refreshing) { a.refreshing = refreshing; }
     public static Runnable getLoadTask(CListGalleryActivity a) { return a.loadTask; }
     public static int getSelectedIndex(CListGalleryActivity a) { return a.selectedIndex; }
     public static void removeSpecialItems(CListGalleryActivity a, ArrayList items) { a.removePinnedItems(items); }
     public static int getScreenWidth(CListGalleryActivity a) { return a.screenWidth; }
     public static void setScreenWidth(CListGalleryActivity a, int width) { a.screenWidth = width; }
     public static int getStartX(CListGalleryActivity a) { return a.startX; }
     public static void setStartX(CListGalleryActivity a, int x) { a.startX = x; }
     public static int getStartY(CListGalleryActivity a) { return a.startY; }
     public static void setStartY(CListGalleryActivity a, int y) { a.startY = y; }
     public static MyGallery getGallery(CListGalleryActivity a) { return a.gallery; }
     public static void setGallery(CListGalleryActivity a, MyGallery gallery) { a.gallery = gallery; }
     // loads page 1 again for the current selectedItem behind a progress dialog
     public static void startLoading(CListGalleryActivity a, Context context)
     {
    	 // The page restarts at 1 and refreshing is set, but unlike beginLoad this neither checks
    	 // loading nor sets busy.
    	 a.pageNumber = 1;
    	 a.refreshing = true;
    	 // The dialog is built on the given context and shows the activity_clistgrid_waiting
    	 // message, not the one beginLoad uses.
    	 a.progressDialog = new ProgressDialog(context);
    	 a.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    	 a.progressDialog.setMessage(context.getString(R.string.activity_clistgrid_waiting));
    	 a.progressDialog.setCancelable(true);
    	 a.progressDialog.setCanceledOnTouchOutside(true);
    	 a.progressDialog.show();
    	 new Thread(a.loadTask).start();
     }
     // hides the menu bar in use before an action runs
     public static void closeView(CListGalleryActivity a)
     {
    	 // inGroup chooses between the group's shared menu bar and this activity's own.
    	 if (a.inGroup)
    		 ContentActivityGroup.menuBar.hide();
    	 else
    		 a.menuBar.hide();
     }
}
