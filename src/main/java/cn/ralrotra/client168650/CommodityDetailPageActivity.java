/*
 * Shows one commodity's detail page, keeping its state in private fields that classes of another
 * package reach through the static accessors below. onCreate installs the detail view, and each
 * resume posts a view update to the main thread. LoadDetailTask runs on a worker thread and
 * reports back through applySetting, which posts ApplyDetailDataTask, or through showStatus, which
 * offers the status's actions and a retry. Screens opened by the page's actions answer with
 * request code 60234, and prepareAction hides the right menu bar before any action runs.
 */
package cn.ralrotra.client168650;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client168650.component.MyScrollView;

import java.util.ArrayList;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ActionMenu;
import unnamed.ApplyDetailDataTask;
import unnamed.CommodityDetailView;
import unnamed.DetailData;
import unnamed.ImageItem;
import unnamed.LoadDetailTask;
import unnamed.PageResult;
import unnamed.UpdateDetailViewTask;

/**
 * Commodity detail page: picture, name, prices, buttons, text and image links and a picture grid,
 * loaded from the detail page service for the ActionItem it is started with.
 */
public class CommodityDetailPageActivity extends BaseActivity
{
     public ArrayList<ImageItem> galleryItems;
     private Handler handler = new Handler();
     /**
      * One runnable reused for every reload and retry, each time on a new thread.
      */
     private LoadDetailTask loadTask = new LoadDetailTask(this);
     /**
      * Cleared by showStatus when a load fails; otherwise changed only through setLoading.
      */
     private boolean loading = false;
     private PageResult pageData;
     private ProgressDialog progressDialog;
     /**
      * True when the page sits inside the tab group; prepareAction then hides the group's menu bar
      * rather than this activity's own.
      */
     private boolean innerMode = false;
     private ActionItem request;
     private String[] pictures;
     /**
      * One action per clickable area: main button, text link, extra button and image link.
      */
     private ActionItem buttonAction, textLinkAction, extraButtonAction, imageLinkAction;
     private MyScrollView scrollView;
     private ImageView mainImage, imageLinkImage, imageLinkIcon;
     private TextView nameText, priceText, summaryText, originalPriceText, promotionText, salesText, remarkText;
     private TextView actionButtonText, extraButtonText, textLinkTitle, textLinkContent, textLinkHint;
     private TextView imageLinkTitle, imageLinkClickArea;
     private RelativeLayout actionButton, extraButton, textLinkRow, imageLinkRow, galleryLayout;
     private GridView gallery;

     @Override
     protected void onCreate(Bundle savedInstanceState)
     {
    	 super.onCreate(savedInstanceState);
         MyApplication.activityManager.addActivity(this);
    	 mainview.removeAllViews();
    	 // The detail view gets this activity as both context and owner.
    	 mainview.addView(new CommodityDetailView(this, this));
     }
     @Override
     protected void onResume()
     {
    	 super.onResume();
    	 // Posting runs the refresh after the current main-thread work, and it runs again on every
    	 // return from a screen that an action opened.
    	 handler.post(new UpdateDetailViewTask(this));
     }
     /** Results of the screens its actions open (60234): 1 close, 2 reload, 6 close and reload the parent, 7/8 home. */
     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data)
     {
    	 super.onActivityResult(requestCode, resultCode, data);
    	 // Other request codes get only the base handling.
    	 if (requestCode != 60234)
    		 return;
    	 // Code 6 finishes the same way as 1, but first sets result 2 for this page's caller.
    	 if (resultCode == 1 || resultCode == 6) {
    		 if (resultCode == 6)
    			 setResult(2);
    		 finish();
    	 } else if (resultCode == 2) {
    		 // A reload keeps the page open: it shows the stored progress dialog and reruns the
    		 // shared load task on a new thread.
    		 progressDialog.show();
    		 new Thread(loadTask).start();
    	 } else if (resultCode == 7 || resultCode == 8) {
    		 // CLEAR_TOP with SINGLE_TOP returns to the main screen already in the task, closing
    		 // the screens above it, rather than stacking a new one; RELOAD is true only for
    		 // result 8.
    		 startActivity(new Intent(this, main.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
    				 .putExtra("RELOAD", resultCode == 8));
    	 }
     }
     /** Runs on the load thread: the page data is applied to the views on the UI thread. */
     public void applySetting(CommodityDetailPageActivity a, DetailData data)
     {
    	 // Called from the load thread, so the view work is posted to the main-thread handler;
    	 // this activity is passed as both context and owner of the task.
    	 handler.post(new ApplyDetailDataTask(this, data, this));
     }
     /** A failed status: its actions, then "retry" unless the status forbids it. */
     public void showStatus(final CommodityDetailPageActivity a, final ActionMenu menu)
     {
    	 // Clears the waiting state first, so a failed load leaves no spinner and a new load can
    	 // begin.
    	 progressDialog.dismiss();
    	 loading = false;
    	 // One slot per action, plus one for retry unless the menu is read: 2 actions on an unread
    	 // menu give 3 items, with retry at index 2.
    	 int size = menu.actions.size() + (menu.read ? 0 : 1);
    	 CharSequence[] items = new CharSequence[size];
    	 for (int i = 0; i < menu.actions.size(); i++)
    		 items[i] = menu.actions.get(i).title;
    	 if (!menu.read)
    		 items[size - 1] = getString(R.string.dialog_retry);
    	 // If building or showing the dialog throws, the exception is dropped and no menu appears.
    	 try {
    		 new AlertDialog.Builder(this).setTitle(menu.message).setItems(items, new DialogInterface.OnClickListener() {
    			 public void onClick(DialogInterface dialog, int which) {
    				 // Indexes below the action count map one-to-one onto the actions; the only
    				 // other index is the retry slot, which restarts the load as a reload does.
    				 if (which < menu.actions.size()) {
    					 ActionHandler.handle(a, menu.actions.get(which));
    				 } else {
    					 progressDialog.show();
    					 new Thread(loadTask).start();
    				 }
    			 }
    		 }).show();
    	 } catch (Exception e) { }
     }
     /** Before every action of the page: the menu bar (own or the group's) is hidden. */
     public static void prepareAction(CommodityDetailPageActivity a)
     {
    	 // In group mode the bar is the group's static one, shared by all of its tabs.
    	 if (a.innerMode)
    		 ContentActivityGroup.menuBar.hide();
    	 else
    		 a.menuBar.hide();
     }
     /**
      * Static accessors let the view and task classes in the other package read and write this
      * page's private state.
      */
     public static Handler getHandler(CommodityDetailPageActivity a) { return a.handler; }
     public static LoadDetailTask getLoadTask(CommodityDetailPageActivity a) { return a.loadTask; }
     public static boolean isLoading(CommodityDetailPageActivity a) { return a.loading; }
     public static void setLoading(CommodityDetailPageActivity a, boolean b) { a.loading = b; }
     public static PageResult getPageData(CommodityDetailPageActivity a) { return a.pageData; }
     public static void setPageData(CommodityDetailPageActivity a, PageResult p) { a.pageData = p; }
     /**
      * The progress dialog comes only from this setter; the reload and retry paths show it as
      * stored, without creating one.
      */
     public static ProgressDialog getProgressDialog(CommodityDetailPageActivity a) { return a.progressDialog; }
     public static void setProgressDialog(CommodityDetailPageActivity a, ProgressDialog d) { a.progressDialog = d; }
     public static boolean isInnerMode(CommodityDetailPageActivity a) { return a.innerMode; }
     public static void setInnerMode(CommodityDetailPageActivity a, boolean b) { a.innerMode = b; }
     public static ActionItem getRequest(CommodityDetailPageActivity a) { return a.request; }
     public static void setRequest(CommodityDetailPageActivity a, ActionItem item) { a.request = item; }
     public static String[] getPictures(CommodityDetailPageActivity a) { return a.pictures; }
     public static void setPictures(CommodityDetailPageActivity a, String[] p) { a.pictures = p; }
     public static ActionItem getButtonAction(CommodityDetailPageActivity a) { return a.buttonAction; }
     public static void setButtonAction(CommodityDetailPageActivity a, ActionItem i) { a.buttonAction = i; }
     public static ActionItem getTextLinkAction(CommodityDetailPageActivity a) { return a.textLinkAction; }
     public static void setTextLinkAction(CommodityDetailPageActivity a, ActionItem i) { a.textLinkAction = i; }
     public static ActionItem getExtraButtonAction(CommodityDetailPageActivity a) { return a.extraButtonAction; }
     public static void setExtraButtonAction(CommodityDetailPageActivity a, ActionItem i) { a.extraButtonAction = i; }
     public static ActionItem getImageLinkAction(CommodityDetailPageActivity a) { return a.imageLinkAction; }
     public static void setImageLinkAction(CommodityDetailPageActivity a, ActionItem i) { a.imageLinkAction = i; }
     // The view class stores each view under a layout name and ApplyDetailDataTask reads it under a
     // data name; each pair below shares one field.
     public static MyScrollView getScrollView(CommodityDetailPageActivity a) { return a.scrollView; }
     public static void setScrollView(CommodityDetailPageActivity a, MyScrollView v) { a.scrollView = v; }
     public static ImageView getMainImage(CommodityDetailPageActivity a) { return a.mainImage; }
     public static void setCoverImage(CommodityDetailPageActivity a, ImageView v) { a.mainImage = v; }
     public static TextView getNameText(CommodityDetailPageActivity a) { return a.nameText; }
     public static void setTitleText(CommodityDetailPageActivity a, TextView v) { a.nameText = v; }
     public static TextView getPriceText(CommodityDetailPageActivity a) { return a.priceText; }
     /**
      * Detail texts 1 to 6 fill price, summary, original price, promotion, sales and remark, in
      * that order.
      */
     public static void setDetailText1(CommodityDetailPageActivity a, TextView v) { a.priceText = v; }
     public static TextView getSummaryText(CommodityDetailPageActivity a) { return a.summaryText; }
     public static void setDetailText2(CommodityDetailPageActivity a, TextView v) { a.summaryText = v; }
     public static TextView getOriginalPriceText(CommodityDetailPageActivity a) { return a.originalPriceText; }
     public static void setDetailText3(CommodityDetailPageActivity a, TextView v) { a.originalPriceText = v; }
     public static TextView getPromotionText(CommodityDetailPageActivity a) { return a.promotionText; }
     public static void setDetailText4(CommodityDetailPageActivity a, TextView v) { a.promotionText = v; }
     public static TextView getSalesText(CommodityDetailPageActivity a) { return a.salesText; }
     public static void setDetailText5(CommodityDetailPageActivity a, TextView v) { a.salesText = v; }
     public static TextView getRemarkText(CommodityDetailPageActivity a) { return a.remarkText; }
     public static void setDetailText6(CommodityDetailPageActivity a, TextView v) { a.remarkText = v; }
     public static RelativeLayout getActionButton(CommodityDetailPageActivity a) { return a.actionButton; }
     /**
      * The top row and second row are the main and extra action buttons, each paired with its own
      * text view.
      */
     public static void setTopRowLayout(CommodityDetailPageActivity a, RelativeLayout v) { a.actionButton = v; }
     public static TextView getActionButtonText(CommodityDetailPageActivity a) { return a.actionButtonText; }
     public static void setTopRowText(CommodityDetailPageActivity a, TextView v) { a.actionButtonText = v; }
     public static RelativeLayout getExtraButton(CommodityDetailPageActivity a) { return a.extraButton; }
     public static void setSecondRowLayout(CommodityDetailPageActivity a, RelativeLayout v) { a.extraButton = v; }
     public static TextView getExtraButtonText(CommodityDetailPageActivity a) { return a.extraButtonText; }
     public static void setSecondRowText(CommodityDetailPageActivity a, TextView v) { a.extraButtonText = v; }
     public static RelativeLayout getTextLinkRow(CommodityDetailPageActivity a) { return a.textLinkRow; }
     /**
      * The info row and its three texts hold the text link's title, content and hint.
      */
     public static void setInfoLayout(CommodityDetailPageActivity a, RelativeLayout v) { a.textLinkRow = v; }
     public static TextView getTextLinkTitle(CommodityDetailPageActivity a) { return a.textLinkTitle; }
     public static void setInfoText1(CommodityDetailPageActivity a, TextView v) { a.textLinkTitle = v; }
     public static TextView getTextLinkContent(CommodityDetailPageActivity a) { return a.textLinkContent; }
     public static void setInfoText2(CommodityDetailPageActivity a, TextView v) { a.textLinkContent = v; }
     public static TextView getTextLinkHint(CommodityDetailPageActivity a) { return a.textLinkHint; }
     public static void setInfoText3(CommodityDetailPageActivity a, TextView v) { a.textLinkHint = v; }
     public static RelativeLayout getImageLinkRow(CommodityDetailPageActivity a) { return a.imageLinkRow; }
     /**
      * The icon bar holds the image link: the first icon and its text are the link's image and
      * title, the second icon and its text its icon and click area.
      */
     public static void setIconBar(CommodityDetailPageActivity a, RelativeLayout v) { a.imageLinkRow = v; }
     public static ImageView getImageLinkImage(CommodityDetailPageActivity a) { return a.imageLinkImage; }
     public static void setFirstIcon(CommodityDetailPageActivity a, ImageView v) { a.imageLinkImage = v; }
     public static TextView getImageLinkTitle(CommodityDetailPageActivity a) { return a.imageLinkTitle; }
     public static void setFirstIconText(CommodityDetailPageActivity a, TextView v) { a.imageLinkTitle = v; }
     public static ImageView getImageLinkIcon(CommodityDetailPageActivity a) { return a.imageLinkIcon; }
     public static void setSecondIcon(CommodityDetailPageActivity a, ImageView v) { a.imageLinkIcon = v; }
     public static TextView getImageLinkClickArea(CommodityDetailPageActivity a) { return a.imageLinkClickArea; }
     public static void setSecondIconText(CommodityDetailPageActivity a, TextView v) { a.imageLinkClickArea = v; }
     public static RelativeLayout getGalleryLayout(CommodityDetailPageActivity a) { return a.galleryLayout; }
     /**
      * The bottom layout wraps the picture grid.
      */
     public static void setBottomLayout(CommodityDetailPageActivity a, RelativeLayout v) { a.galleryLayout = v; }
     public static GridView getGallery(CommodityDetailPageActivity a) { return a.gallery; }
     public static void setGridView(CommodityDetailPageActivity a, GridView v) { a.gallery = v; }
}
