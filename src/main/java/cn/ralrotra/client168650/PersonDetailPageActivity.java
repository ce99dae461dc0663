/*
 * Shows a person's page for the ActionItem in the intent. The PersonDetailView layout is built
 * with this activity and stores its views through the static setters, and LoadPersonDetailTask
 * fetches the data on a plain Thread. The load thread returns data through bindDetail, which posts
 * a BindDetailRunnable to the main-thread handler. On a failed status, showActionMenu instead
 * lists the status's actions. The loading flag and progress dialog are shared across these paths:
 * showActionMenu clears them, and a reload result from a child screen shows the dialog and starts
 * the task again.
 */
package cn.ralrotra.client168650;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client168650.component.MyListView;
import cn.ralrotra.client168650.component.MyScrollView;

import unnamed.ActionItem;
import unnamed.ActionMenu;
import unnamed.BindDetailRunnable;
import unnamed.DetailChoiceListener;
import unnamed.LoadPersonDetailTask;
import unnamed.PageResult;
import unnamed.PersonDetailView;
import unnamed.PersonPageData;

/**
 * Person page: profile, three stat cells, two buttons and the related items, loaded from the
 * detail page service for the ActionItem it is started with.
 */
public class PersonDetailPageActivity extends BaseActivity
{
     /**
      * Created on the main thread, so anything posted through it runs there.
      */
     private Handler handler = new Handler();
     /**
      * One task object is reused for every reload, and each start wraps it in a new Thread.
      */
     private LoadPersonDetailTask loadTask = new LoadPersonDetailTask(this);
     private boolean innerMode = false;
     /**
      * Set and read by the load path through the static accessors; showActionMenu resets it to
      * false.
      */
     private boolean loading = false;
     private ProgressDialog progressDialog;
     private PageResult pageResult;
     private MyScrollView scrollView;
     private RelativeLayout infoLayout, firstStatLayout, secondStatLayout, thirdStatLayout;
     private ImageView avatarView, genderView;
     private TextView nameView, primaryButton, secondaryButton, signatureView, remarkView;
     private TextView firstStatCountView, firstStatLabelView, secondStatCountView, secondStatLabelView;
     private TextView thirdStatCountView, thirdStatLabelView;
     private MyListView relatedListView;
     private Button moreButton;

     @Override
     protected void onCreate(Bundle savedInstanceState)
     {
    	 super.onCreate(savedInstanceState);
         MyApplication.activityManager.addActivity(this);
    	 mainview.removeAllViews();
    	 mainview.addView(new PersonDetailView(this, this));
     }
     /** Results of the screens its actions open (60234): 1 close, 2 reload, 6 close and reload the parent, 7/8 home. */
     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data)
     {
    	 super.onActivityResult(requestCode, resultCode, data);
    	 // Any other request code is ignored once the base class has seen it.
    	 if (requestCode != 60234)
    		 return;
    	 if (resultCode == 1 || resultCode == 6) {
    		 // Result 6 also sets result 2 on this screen, so the screen that opened it gets the
    		 // reload code.
    		 if (resultCode == 6)
    			 setResult(2);
    		 finish();
    	 } else if (resultCode == 2) {
    		 // Relies on a dialog already stored through setProgressDialog; the reload then runs
    		 // off the main thread.
    		 progressDialog.show();
    		 new Thread(loadTask).start();
    	 } else if (resultCode == 7 || resultCode == 8) {
    		 // CLEAR_TOP with SINGLE_TOP returns to an existing main screen and finishes the
    		 // screens above it instead of stacking a new one; RELOAD is true only for result 8.
    		 startActivity(new Intent(this, main.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
    				 .putExtra("RELOAD", resultCode == 8));
    	 }
     }
     /** Runs on the load thread: the person data is bound to the views on the UI thread. */
     public static void bindDetail(PersonDetailPageActivity a, Activity context, PersonPageData data)
     {
    	 // Views must not be touched from the load thread, so binding is posted to the main
    	 // thread.
    	 a.handler.post(new BindDetailRunnable(a, data, context));
     }
     /** A failed status: its actions, then "retry" unless the status forbids it. */
     public void showActionMenu(PersonDetailPageActivity a, ActionMenu menu)
     {
    	 // Ends the loading state before the dialog appears, so a choice in it can start a new
    	 // load.
    	 progressDialog.dismiss();
    	 loading = false;
    	 // One slot per action, plus a trailing retry slot when read is false: three actions with
    	 // read false give four items, with retry at index 3.
    	 int size = menu.actions.size() + (menu.read ? 0 : 1);
    	 CharSequence[] items = new CharSequence[size];
    	 for (int i = 0; i < menu.actions.size(); i++)
    		 items[i] = menu.actions.get(i).title;
    	 if (!menu.read)
    		 items[size - 1] = getString(R.string.dialog_retry);
    	 try {
    		 // The listener gets the menu and the same items array that fixes each choice's index.
    		 // An exception from building or showing the dialog is swallowed, and the loading
    		 // state stays cleared.
    		 new AlertDialog.Builder(this).setTitle(menu.message).setItems(items, new DetailChoiceListener(a, menu, items)).show();
    	 } catch (Exception e) { }
     }
     public static Handler getHandler(PersonDetailPageActivity a) { return a.handler; }
     public static LoadPersonDetailTask getLoadTask(PersonDetailPageActivity a) { return a.loadTask; }
     public static boolean isInnerMode(PersonDetailPageActivity a) { return a.innerMode; }
     public static void setInnerMode(PersonDetailPageActivity a, boolean b) { a.innerMode = b; }
     public static boolean isLoading(PersonDetailPageActivity a) { return a.loading; }
     public static void setLoading(PersonDetailPageActivity a, boolean b) { a.loading = b; }
     public static ProgressDialog getProgressDialog(PersonDetailPageActivity a) { return a.progressDialog; }
     public static void setProgressDialog(PersonDetailPageActivity a, ProgressDialog d) { a.progressDialog = d; }
     /**
      * Read from the intent on each call rather than cached; null when the extra is missing.
      */
     public static ActionItem getPageAction(PersonDetailPageActivity a) { return (ActionItem) a.getIntent().getSerializableExtra("ActionItem"); }
     public static PageResult getPageResult(PersonDetailPageActivity a) { return a.pageResult; }
     public static void setPageResult(PersonDetailPageActivity a, PageResult p) { a.pageResult = p; }
     /**
      * screenWidth is inherited from BaseActivity.
      */
     public static int getScreenWidth(PersonDetailPageActivity a) { return a.screenWidth; }
     public static MyScrollView getScrollView(PersonDetailPageActivity a) { return a.scrollView; }
     public static void setScrollView(PersonDetailPageActivity a, MyScrollView v) { a.scrollView = v; }
     public static RelativeLayout getInfoLayout(PersonDetailPageActivity a) { return a.infoLayout; }
     public static void setInfoLayout(PersonDetailPageActivity a, RelativeLayout v) { a.infoLayout = v; }
     public static ImageView getAvatarView(PersonDetailPageActivity a) { return a.avatarView; }
     public static void setAvatarView(PersonDetailPageActivity a, ImageView v) { a.avatarView = v; }
     public static TextView getNameView(PersonDetailPageActivity a) { return a.nameView; }
     public static void setNameView(PersonDetailPageActivity a, TextView v) { a.nameView = v; }
     public static TextView getPrimaryButton(PersonDetailPageActivity a) { return a.primaryButton; }
     public static void setPrimaryButton(PersonDetailPageActivity a, TextView v) { a.primaryButton = v; }
     public static TextView getSecondaryButton(PersonDetailPageActivity a) { return a.secondaryButton; }
     public static void setSecondaryButton(PersonDetailPageActivity a, TextView v) { a.secondaryButton = v; }
     public static ImageView getGenderView(PersonDetailPageActivity a) { return a.genderView; }
     public static void setGenderView(PersonDetailPageActivity a, ImageView v) { a.genderView = v; }
     public static TextView getSignatureView(PersonDetailPageActivity a) { return a.signatureView; }
     public static void setSignatureView(PersonDetailPageActivity a, TextView v) { a.signatureView = v; }
     public static TextView getRemarkView(PersonDetailPageActivity a) { return a.remarkView; }
     public static void setRemarkView(PersonDetailPageActivity a, TextView v) { a.remarkView = v; }
     public static RelativeLayout getFirstStatLayout(PersonDetailPageActivity a) { return a.firstStatLayout; }
     public static void setFirstStatLayout(PersonDetailPageActivity a, RelativeLayout v) { a.firstStatLayout = v; }
     public static TextView getFirstStatCountView(PersonDetailPageActivity a) { return a.firstStatCountView; }
     public static void setFirstStatCountView(PersonDetailPageActivity a, TextView v) { a.firstStatCountView = v; }
     public static TextView getFirstStatLabelView(PersonDetailPageActivity a) { return a.firstStatLabelView; }
     public static void setFirstStatLabelView(PersonDetailPageActivity a, TextView v) { a.firstStatLabelView = v; }
     public static RelativeLayout getSecondStatLayout(PersonDetailPageActivity a) { return a.secondStatLayout; }
     public static void setSecondStatLayout(PersonDetailPageActivity a, RelativeLayout v) { a.secondStatLayout = v; }
     public static TextView getSecondStatCountView(PersonDetailPageActivity a) { return a.secondStatCountView; }
     public static void setSecondStatCountView(PersonDetailPageActivity a, TextView v) { a.secondStatCountView = v; }
     public static TextView getSecondStatLabelView(PersonDetailPageActivity a) { return a.secondStatLabelView; }
     public static void setSecondStatLabelView(PersonDetailPageActivity a, TextView v) { a.secondStatLabelView = v; }
     public static RelativeLayout getThirdStatLayout(PersonDetailPageActivity a) { return a.thirdStatLayout; }
     public static void setThirdStatLayout(PersonDetailPageActivity a, RelativeLayout v) { a.thirdStatLayout = v; }
     public static TextView getThirdStatCountView(PersonDetailPageActivity a) { return a.thirdStatCountView; }
     public static void setThirdStatCountView(PersonDetailPageActivity a, TextView v) { a.thirdStatCountView = v; }
     public static TextView getThirdStatLabelView(PersonDetailPageActivity a) { return a.thirdStatLabelView; }
     public static void setThirdStatLabelView(PersonDetailPageActivity a, TextView v) { a.thirdStatLabelView = v; }
     public static MyListView getRelatedListView(PersonDetailPageActivity a) { return a.relatedListView; }
     public static void setRelatedListView(PersonDetailPageActivity a, MyListView v) { a.relatedListView = v; }
     public static Button getMoreButton(PersonDetailPageActivity a) { return a.moreButton; }
     public static void setMoreButton(PersonDetailPageActivity a, Button v) { a.moreButton = v; }
}
