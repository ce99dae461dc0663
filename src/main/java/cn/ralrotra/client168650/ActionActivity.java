/*
 * Builds an action page in a scrolling vertical layout and loads it on a background thread through
 * ActionLoadTask, with a progress dialog showing until finishLoading dismisses it. addContentView
 * turns each PageContent into a row. openAction either hands a button's item to ActionHandler, or
 * gathers the tagged inputs into a new submit item and asks for confirmation first. Retry, submit
 * and a return from request code 60234 all go through reload, which quits the previous load
 * thread's looper, clears the rows and returns a fresh ActionLoadTask for the caller to run. The
 * public static accessors expose private state to code outside the class.
 */
package cn.ralrotra.client168650;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.ActionConfirmDialog;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ActionLoadTask;
import unnamed.ActionMenu;
import unnamed.CameraCaptureListener;
import unnamed.LoginSession;
import unnamed.PageContent;
import unnamed.ResponseHolder;

/**
 * Action page: a form fetched from /action/Show (text rows, input rows, a photo row) with a row of
 * buttons; a button runs its action, or (action type 0) submits the form after a confirmation.
 */
public class ActionActivity extends BaseActivity
{
     /**
      * The item this page loads. It starts as the intent's "ActionItem" extra, and
      * getSubmitRunnable replaces it with the submit item.
      */
     public ActionItem action;
     public ResponseHolder page;
     /**
      * onCreate points loadingDialog at the same object as progressDialog, so showing or
      * dismissing one does the same to the other.
      */
     public ProgressDialog progressDialog, loadingDialog;
     public Handler handler = new Handler();
     public LinearLayout contentLayout;
     /**
      * Of these flags, this class only touches loaded, which reload sets back to false.
      */
     public boolean finished = false, loaded = false, loadTask = false;
     /** The looper of the latest load thread, which keeps looping until it is quit. */
     public Looper looper;
     /**
      * Read from the "InnerMode" extra. When it is true, initView is never called, so the title
      * bar views stay unbound.
      */
     private boolean inGroup = false;
     /**
      * Built by openAction for a type-0 button and used as action by getSubmitRunnable.
      */
     private ActionItem submitAction;
     /**
      * Set when a login-requiring action is opened with no login. The type, id and data are kept
      * so they can be read back through the static getters.
      */
     private boolean pendingAction = false;
     private int pendingType, pendingId;
     private String pendingData;

     @Override
     protected void onCreate(Bundle savedInstanceState)
     {
    	 super.onCreate(savedInstanceState);
         MyApplication.activityManager.addActivity(this);
    	 action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
    	 inGroup = getIntent().getBooleanExtra("InnerMode", false);
    	 mainview.removeAllViews();
    	 ScrollView scroll = new ScrollView(this);
    	 contentLayout = new LinearLayout(this);
    	 contentLayout.setOrientation(LinearLayout.VERTICAL);
    	 contentLayout.setPadding(12, 12, 12, 12);
    	 scroll.addView(contentLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    	 mainview.addView(scroll, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    	 // Only a stand-alone page binds the title bar and wires back and menu. In group mode
    	 // btn_left and btn_menu are never looked up.
    	 if (!inGroup) {
    		 initView();
    		 leftLayout.setVisibility(View.VISIBLE);
    		 titlebar.setVisibility(View.VISIBLE);
    		 btn_left.setImageDrawable(getResources().getDrawable(R.drawable.android_40_light_nav_back));
    		 btn_left.setOnClickListener(v -> finish());
    		 btn_menu.setOnClickListener(v -> menuBar.toggle());
    	 }
    	 progressDialog = new ProgressDialog(this);
    	 progressDialog.setMessage(getString(R.string.activity_clistgrid_waiting));
    	 loadingDialog = progressDialog;
    	 progressDialog.show();
    	 // The dialog is already showing when the load thread starts; finishLoading is what closes
    	 // it.
    	 new Thread(new ActionLoadTask(this)).start();
     }
     @Override
     protected void onDestroy()
     {
    	 // Ends the latest load thread's loop, which would otherwise keep running after the screen
    	 // is gone.
    	 if (looper != null)
    		 looper.quit();
    	 super.onDestroy();
     }
     /** Adds one form row: 0 text, 1 labelled input (sent under its name), 2 photo taken with the camera. */
     public static void addContentView(ActionActivity a, ViewGroup layout, PageContent content, int index)
     {
    	 // Every row starts with its title, parsed as HTML. Types other than 1 and 2 get only this
    	 // title.
    	 TextView text = new TextView(a);
    	 text.setTextColor(0xff222222);
    	 text.setText(Html.fromHtml(content.title));
    	 layout.addView(text);
    	 if (content.type == 1) {
    		 EditText edit = new EditText(a);
    		 // openAction finds the field by this tag, so if two inputs share a name, both lookups
    		 // return the first of them.
    		 edit.setTag(content.name);
    		 edit.setText(content.value);
    		 layout.addView(edit);
    	 } else if (content.type == 2) {
    		 Button button = new Button(a);
    		 button.setText(content.value);
    		 // The camera result comes back in onActivityResult with request code 1, which fills
    		 // the view tagged "photo" below.
    		 button.setOnClickListener(new CameraCaptureListener(a));
    		 layout.addView(button);
    		 ImageView photo = new ImageView(a);
    		 // onActivityResult looks this view up by the tag; findViewWithTag returns the first
    		 // match.
    		 photo.setTag("photo");
    		 layout.addView(photo);
    	 }
     }
     public static void finishLoading(ActionActivity a)
     {
    	 a.progressDialog.dismiss();
     }
     public static boolean isInGroup(ActionActivity a) { return a.inGroup; }
     public static boolean hasPendingAction(ActionActivity a) { return a.pendingAction; }
     public static int getPendingType(ActionActivity a) { return a.pendingType; }
     public static int getPendingId(ActionActivity a) { return a.pendingId; }
     public static String getPendingData(ActionActivity a) { return a.pendingData; }
     public static void setPendingAction(ActionActivity a, boolean pending) { a.pendingAction = pending; }
     /**
      * A page button. Type 0 submits the form, once confirmed, to the action page the button names
      * (with its parameters and every input); any other type runs as an action. An action that needs a login the user lacks is
      * kept and run after the page reloads on the way back from the login.
      */
     public static void openAction(ActionActivity a, Context context, ActionItem item, ArrayList<PageContent> contents)
     {
    	 // Any non-zero type is handed on as an action, and the form's inputs are not read.
    	 if (item.actionType != 0) {
    		 // An empty loginStr means no login. The action is recorded as pending and is still
    		 // passed to ActionHandler right after.
    		 if (item.requireLogin && LoginSession.loginStr.equals("")) {
    			 a.pendingType = item.actionType;
    			 a.pendingId = item.actionId;
    			 a.pendingData = item.extraParams;
    			 setPendingAction(a, true);
    		 }
    		 ActionHandler.handle(context, item);
    		 return;
    	 }
    	 // Example: extraParams "&a=1" and an input named "q" holding "x y" give "&a=1&q=x+y".
    	 StringBuilder params = new StringBuilder(item.extraParams == null ? "" : item.extraParams);
    	 try {
    		 for (PageContent content : contents) {
    			 View edit = a.contentLayout.findViewWithTag(content.name);
    			 // Only type-1 rows whose tagged view is an EditText contribute, with both name
    			 // and text URL-encoded as UTF-8. If an exception occurs, the loop stops and the
    			 // parameters built so far are kept.
    			 if (content.type == 1 && edit instanceof EditText)
    				 params.append("&").append(URLEncoder.encode(content.name, "UTF-8")).append("=")
    				 	.append(URLEncoder.encode(((EditText) edit).getText().toString(), "UTF-8"));
    		 }
    	 } catch (Exception e) { }
    	 // The submit item keeps the page's actionType, zid, sourceId and server and takes only
    	 // actionId from the button. The submit therefore goes to the same server and source as
    	 // the form.
    	 a.submitAction = new ActionItem();
    	 a.submitAction.actionType = a.action.actionType;
    	 a.submitAction.actionId = item.actionId;
    	 a.submitAction.zid = a.action.zid;
    	 a.submitAction.sourceId = a.action.sourceId;
    	 a.submitAction.server = a.action.server;
    	 a.submitAction.extraParams = params.toString();
    	 // Nothing is sent until the user confirms this dialog.
    	 new ActionConfirmDialog(a).show(context, a.getString(R.string.action_confirm_submit));
     }
     /** The submit: the answer page, fetched with the form's values, replaces the form. */
     public static Runnable getSubmitRunnable(ActionActivity a)
     {
    	 // The page's action is replaced for good; after this, the form's original item is no
    	 // longer held here.
    	 a.action = a.submitAction;
    	 return reload(a);
     }
     private static Runnable reload(ActionActivity a)
     {
    	 // Quitting the old looper first means only the newest load thread keeps looping.
    	 if (a.looper != null)
    		 a.looper.quit();
    	 a.loaded = false;
    	 // This removes views, so it must run on the main thread. The returned task must then be
    	 // started by the caller, as showActionMenu and onActivityResult do on a new Thread.
    	 a.contentLayout.removeAllViews();
    	 return new ActionLoadTask(a);
     }
     /**
      * Rebuilds an ActionItem from three loose values and hands it to ActionHandler with this
      * activity as context.
      */
     public void performAction(int type, int id, String data)
     {
    	 ActionItem item = new ActionItem();
    	 item.actionType = type;
    	 item.actionId = id;
    	 item.extraParams = data;
    	 ActionHandler.handle(this, item);
     }
     /** A failed status: its actions, then "retry" unless the status forbids it. */
     public void showActionMenu(final ActionActivity a, final ActionMenu menu)
     {
    	 // Example: 2 actions with read false give 3 items, the third being retry. With read true
    	 // there are 2 items and no retry.
    	 int size = menu.actions.size() + (menu.read ? 0 : 1);
    	 CharSequence[] items = new CharSequence[size];
    	 for (int i = 0; i < menu.actions.size(); i++)
    		 items[i] = menu.actions.get(i).title;
    	 if (!menu.read)
    		 items[size - 1] = getString(R.string.dialog_retry);
    	 try {
    		 new AlertDialog.Builder(this).setTitle(menu.message).setItems(items, (dialog, which) -> {
    			 // Any index past the actions can only be the retry entry.
    			 if (which < menu.actions.size()) {
    				 ActionHandler.handle(a, menu.actions.get(which));
    			 } else {
    				 progressDialog.show();
    				 new Thread(reload(a)).start();
    			 }
    		 }).show();
    	 } catch (Exception e) { }
     }
     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data)
     {
    	 super.onActivityResult(requestCode, resultCode, data);
    	 // Request code 1 is the camera. The photo is decoded from the fixed path under the app's
    	 // external files directory.
    	 if (requestCode == 1 && resultCode == RESULT_OK) {
    		 // the camera wrote the photo to the file CameraCaptureListener named
    		 View photo = contentLayout.findViewWithTag("photo");
    		 String path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + getPackageName() + "/files/camera.jpg";
    		 if (photo != null)
    			 ((ImageView) photo).setImageBitmap(BitmapFactory.decodeFile(path));
    	 } else if (requestCode == 60234) {
    		 // For code 60234: 1 closes the page, 6 closes it and passes result 2 to the caller,
    		 // and RESULT_OK or 2 reload the page. Any other result is ignored.
    		 switch (resultCode) {
    		 case 1: finish(); break;
    		 case 6: setResult(2); finish(); break;
    		 case RESULT_OK:
    		 case 2:
    			 progressDialog.show();
    			 new Thread(reload(this)).start();
    			 break;
    		 }
    	 }
     }
}
