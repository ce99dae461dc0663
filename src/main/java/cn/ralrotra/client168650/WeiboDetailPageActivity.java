/*
 * Shows a post with its forward and comment lists below. onCreate inflates the page, shows a
 * progress dialog and runs loadRunnable on a new thread. Loaded data comes back through showBody,
 * which posts a binder to the UI thread through the shared handler. The static getters and setters
 * give helper classes that receive this activity access to its views, adapters, page counters and
 * loading flag. Results from screens opened with request 60234 close the page, reload it or return
 * to home.
 */
package cn.ralrotra.client168650;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionMenu;
import unnamed.DetailData2;
import unnamed.HtmlLoadingRunnable;
import unnamed.ImageChooserClickListener;
import unnamed.LoadingItem;
import unnamed.PageLoadRunnable;
import unnamed.PageResult;
import unnamed.ReplyAdapter;
import unnamed.WeiboDetailBinder;

/**
 * Post page: author, text, picture and quoted post, with the forward and comment lists below in
 * two tabs that load further pages on demand.
 */
public class WeiboDetailPageActivity extends BaseActivity
{
     /**
      * Created in a field initializer while the activity is constructed on the main thread, so
      * anything posted through it runs on the UI thread.
      */
     private Handler handler = new Handler();
     /**
      * One runnable instance is reused for the first load and for each reload from
      * onActivityResult, and every start runs it on a fresh Thread.
      */
     private HtmlLoadingRunnable loadRunnable = new HtmlLoadingRunnable(this);
     /**
      * Cleared in showActionMenu and otherwise changed only through setLoading.
      */
     private boolean loading = false;
     /**
      * Assigned in onCreate after the item click listener is registered. No click can reach the
      * listener before onCreate returns, so the dialog is set by the time the listener uses it.
      */
     private ProgressDialog progressDialog;
     private PageResult detailPage, listPage;
     /**
      * The shown tab starts at 1 and changes only through setCurrentTab.
      */
     private byte currentTab = 1;
     private ReplyAdapter forwardAdapter, commentAdapter;
     /**
      * Both counters start at 2 and are overwritten with the parsed value given to
      * setForwardNextPage or setCommentNextPage.
      */
     private int firstTabPage = 2, secondTabPage = 2;
     /**
      * Every view getter below looks its id up in this inflated view, so none of them may run
      * before onCreate has set it.
      */
     private View page;

     @Override
     protected void onCreate(Bundle savedInstanceState)
     {
    	 super.onCreate(savedInstanceState);
         MyApplication.activityManager.addActivity(this);
    	 mainview.removeAllViews();
    	 // The view is inflated with a null root, so its size comes only from the MATCH_PARENT
    	 // params passed on the next line.
    	 page = View.inflate(this, R.layout.weibo_detail, null);
    	 mainview.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    	 initView();
    	 leftLayout.setVisibility(View.VISIBLE);
    	 titlebar.setVisibility(View.VISIBLE);
    	 btn_left.setImageDrawable(getResources().getDrawable(R.drawable.android_40_light_nav_back));
    	 // The back icon finishes without setting a result.
    	 btn_left.setOnClickListener(v -> finish());
    	 btn_menu.setOnClickListener(v -> menuBar.toggle());
    	 // The trailing "load more" row of either list fetches that tab's next page.
    	 getDetailListView(this).setOnItemClickListener((parent, view, position, id) -> {
    		 // Only the trailing LoadingItem row reacts to a tap; taps on ordinary rows do
    		 // nothing.
    		 if (parent.getItemAtPosition(position) instanceof LoadingItem) {
    			 progressDialog.show();
    			 // Each tap on that row starts another thread.
    			 new Thread(new PageLoadRunnable(this)).start();
    		 }
    	 });
    	 progressDialog = new ProgressDialog(this);
    	 progressDialog.setMessage(getString(R.string.activity_clistgrid_waiting));
    	 // A cancelable dialog can be dismissed with Back, and the load thread keeps running.
    	 progressDialog.setCancelable(true);
    	 progressDialog.show();
    	 new Thread(loadRunnable).start();
     }
     /** Results of the screens its actions open (60234): 1 close, 2 reload, 6 close and reload the parent, 7/8 home. */
     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data)
     {
    	 super.onActivityResult(requestCode, resultCode, data);
    	 // Other request codes get only the base handling.
    	 if (requestCode != 60234)
    		 return;
    	 if (resultCode == 1 || resultCode == 6) {
    		 // This passes the close upward: a child that returns 6 makes this screen finish with
    		 // result 2, which another instance of this class treats as a reload.
    		 if (resultCode == 6)
    			 setResult(2);
    		 // Result 1 finishes with no result of its own set here, so the caller gets the
    		 // default result.
    		 finish();
    	 } else if (resultCode == 2) {
    		 progressDialog.show();
    		 new Thread(loadRunnable).start();
    	 } else if (resultCode == 7 || resultCode == 8) {
    		 // CLEAR_TOP with SINGLE_TOP finishes every activity above the existing main and
    		 // delivers this intent to its onNewIntent instead of creating a new one. RELOAD is
    		 // true only for result 8.
    		 startActivity(new Intent(this, main.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
    				 .putExtra("RELOAD", resultCode == 8));
    	 }
     }
     /** Runs on the load thread: the post is bound to the views on the UI thread. */
     public static void showBody(WeiboDetailPageActivity a, Activity context, DetailData2 body)
     {
    	 // The caller's context is passed on to the binder alongside the body; the binding work is
    	 // queued rather than run on the load thread.
    	 a.handler.post(new WeiboDetailBinder(a, body, context));
     }
     /** Shows the text parts of a post, one line each, in the given container. */
     public static void showContents(WeiboDetailPageActivity a, ArrayList contents, View container)
     {
    	 // The container must be a LinearLayout, or the cast throws ClassCastException.
    	 LinearLayout layout = (LinearLayout) container;
    	 // Clearing first makes a second call replace the lines instead of adding to them.
    	 layout.removeAllViews();
    	 for (Object part : contents) {
    		 TextView text = new TextView(a);
    		 text.setTextColor(0xff222222);
    		 // Each part is rendered as HTML markup; String.valueOf turns a null part into the
    		 // text "null".
    		 text.setText(Html.fromHtml(String.valueOf(part)));
    		 layout.addView(text);
    	 }
     }
     /** A failed status: its actions, then "retry" unless the status forbids it. */
     public void showActionMenu(WeiboDetailPageActivity a, ActionMenu menu)
     {
    	 // The dialog is dismissed and loading cleared before the menu appears, so the user can
    	 // trigger another load from it.
    	 progressDialog.dismiss();
    	 loading = false;
    	 // For example, 2 actions with read false give 3 items, with retry at index 2; with read
    	 // true there are just the 2 action titles.
    	 int size = menu.actions.size() + (menu.read ? 0 : 1);
    	 CharSequence[] items = new CharSequence[size];
    	 for (int i = 0; i < menu.actions.size(); i++)
    		 items[i] = menu.actions.get(i).title;
    	 if (!menu.read)
    		 items[size - 1] = getString(R.string.dialog_retry);
    	 try {
    		 new AlertDialog.Builder(this).setTitle(menu.message).setItems(items, new ImageChooserClickListener(a, menu, items)).show();
    	 } catch (Exception e) { }
     }
     public static boolean isLoading(WeiboDetailPageActivity a) { return a.loading; }
     public static void setLoading(WeiboDetailPageActivity a, boolean b) { a.loading = b; }
     /**
      * Both this getter and getLoadingDialog return the same progress dialog.
      */
     public static ProgressDialog getProgressDialog(WeiboDetailPageActivity a) { return a.progressDialog; }
     public static ProgressDialog getLoadingDialog(WeiboDetailPageActivity a) { return a.progressDialog; }
     public static Handler getHandler(WeiboDetailPageActivity a) { return a.handler; }
     public static HtmlLoadingRunnable getLoadRunnable(WeiboDetailPageActivity a) { return a.loadRunnable; }
     /**
      * Reads the Serializable "ActionItem" extra again on every call; when the extra is missing,
      * getDetailId throws NullPointerException.
      */
     public static ActionItem getDetailRequest(WeiboDetailPageActivity a) { return (ActionItem) a.getIntent().getSerializableExtra("ActionItem"); }
     /**
      * The actionId is turned into text, for example 42 becomes "42".
      */
     public static String getDetailId(WeiboDetailPageActivity a) { return String.valueOf(getDetailRequest(a).actionId); }
     public static PageResult getDetailPage(WeiboDetailPageActivity a) { return a.detailPage; }
     public static void setDetailPage(WeiboDetailPageActivity a, PageResult p) { a.detailPage = p; }
     public static PageResult getListPage(WeiboDetailPageActivity a) { return a.listPage; }
     public static void setListPage(WeiboDetailPageActivity a, PageResult p) { a.listPage = p; }
     public static byte getCurrentTab(WeiboDetailPageActivity a) { return a.currentTab; }
     public static void setCurrentTab(WeiboDetailPageActivity a, byte tab) { a.currentTab = tab; }
     public static ReplyAdapter getForwardAdapter(WeiboDetailPageActivity a) { return a.forwardAdapter; }
     public static void setForwardAdapter(WeiboDetailPageActivity a, ReplyAdapter r) { a.forwardAdapter = r; }
     public static ReplyAdapter getCommentAdapter(WeiboDetailPageActivity a) { return a.commentAdapter; }
     public static void setCommentAdapter(WeiboDetailPageActivity a, ReplyAdapter r) { a.commentAdapter = r; }
     public static int getFirstTabPage(WeiboDetailPageActivity a) { return a.firstTabPage; }
     public static void setFirstTabPage(WeiboDetailPageActivity a, int p) { a.firstTabPage = p; }
     public static int getSecondTabPage(WeiboDetailPageActivity a) { return a.secondTabPage; }
     public static void setSecondTabPage(WeiboDetailPageActivity a, int p) { a.secondTabPage = p; }
     /** The next page a list names is the page its "load more" row fetches. */
     public static void setForwardNextPage(WeiboDetailPageActivity a, String nextPage) { a.firstTabPage = Integer.parseInt(nextPage); }
     /**
      * parseInt throws NumberFormatException for a null, empty or non-numeric value; "3" sets the
      * comment counter to 3.
      */
     public static void setCommentNextPage(WeiboDetailPageActivity a, String nextPage) { a.secondTabPage = Integer.parseInt(nextPage); }
     /**
      * Each view getter calls findViewById on every call, with no caching, and its cast must match
      * the view type in weibo_detail.
      */
     public static ImageView getAvatarView(WeiboDetailPageActivity a) { return (ImageView) a.page.findViewById(R.id.wb_avatar); }
     public static ImageView getImageView(WeiboDetailPageActivity a) { return (ImageView) a.page.findViewById(R.id.wb_image); }
     public static ImageView getForwardImageView(WeiboDetailPageActivity a) { return (ImageView) a.page.findViewById(R.id.wb_forward_image); }
     public static TextView getUserNameView(WeiboDetailPageActivity a) { return (TextView) a.page.findViewById(R.id.wb_user); }
     public static TextView getForwardUserNameView(WeiboDetailPageActivity a) { return (TextView) a.page.findViewById(R.id.wb_forward_user); }
     public static TextView getTimeView(WeiboDetailPageActivity a) { return (TextView) a.page.findViewById(R.id.wb_time); }
     public static TextView getForwardRepostCountView(WeiboDetailPageActivity a) { return (TextView) a.page.findViewById(R.id.wb_forward_reposts); }
     public static TextView getForwardCommentCountView(WeiboDetailPageActivity a) { return (TextView) a.page.findViewById(R.id.wb_forward_comments); }
     public static TextView getCommentTabView(WeiboDetailPageActivity a) { return (TextView) a.page.findViewById(R.id.wb_comment_tab); }
     public static TextView getForwardTabView(WeiboDetailPageActivity a) { return (TextView) a.page.findViewById(R.id.wb_forward_tab); }
     public static View getContentView(WeiboDetailPageActivity a) { return a.page.findViewById(R.id.wb_content); }
     public static View getForwardContentView(WeiboDetailPageActivity a) { return a.page.findViewById(R.id.wb_forward_content); }
     public static View getForwardLayout(WeiboDetailPageActivity a) { return a.page.findViewById(R.id.wb_forward); }
     public static View getCommentButton(WeiboDetailPageActivity a) { return a.page.findViewById(R.id.wb_comment_button); }
     public static View getForwardButton(WeiboDetailPageActivity a) { return a.page.findViewById(R.id.wb_forward_button); }
     /**
      * The wb_list view in weibo_detail must be a ListView for this cast to succeed.
      */
     public static ListView getDetailListView(WeiboDetailPageActivity a) { return (ListView) a.page.findViewById(R.id.wb_list); }
}
