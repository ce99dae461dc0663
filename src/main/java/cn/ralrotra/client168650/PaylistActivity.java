/*
 * Takes the order from the "ActionItem" extra and offers two payment methods, each a PayItem with
 * its own id, in a plain ListView whose adapter receives this activity. Results are handled by a
 * new PayResultHandler on each getPayHandler call. The latest PayResponse and progress dialog are
 * stored through the static setters.
 */
package cn.ralrotra.client168650;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.PayItem;
import unnamed.PayListAdapter;
import unnamed.PayResponse;
import unnamed.PayResultHandler;

/**
 * Pay list: the payment methods for the order in the ActionItem it is started with; a paid order
 * ends the screen with the order's uiControl as its result.
 */
public class PaylistActivity extends BaseActivity
{
     public ArrayList payItems = new ArrayList();
     public ActionItem payInfo;
     private PayResponse payResponse;
     private ProgressDialog progressDialog;

     @Override
     protected void onCreate(Bundle savedInstanceState)
     {
    	 super.onCreate(savedInstanceState);
         MyApplication.activityManager.addActivity(this);
    	 // Null when the activity is started without the extra.
    	 payInfo = (ActionItem) getIntent().getSerializableExtra("ActionItem");
    	 payItems.add(new PayItem(this, getString(R.string.pay_method_alipay), 1));
    	 payItems.add(new PayItem(this, getString(R.string.pay_method_card), 2));
    	 mainview.removeAllViews();
    	 ListView list = new ListView(this);
    	 list.setAdapter(new PayListAdapter(this, this));
    	 mainview.addView(list);
    	 // Runs after the content swap and before the title bar fields below are used.
    	 initView();
    	 leftLayout.setVisibility(View.VISIBLE);
    	 titlebar.setVisibility(View.VISIBLE);
    	 btn_menu.setVisibility(View.GONE);
    	 btn_left.setImageDrawable(getResources().getDrawable(0x7f020036));
    	 // The back arrow only finishes, leaving the result unset.
    	 btn_left.setOnClickListener(v -> finish());
    	 titleText.setText(0x7f070032);
     }
     public void closeProgress()
     {
    	 // Null until a dialog is stored through setProgressDialog.
    	 if (progressDialog != null)
    		 progressDialog.dismiss();
     }
     public static PayResponse getPayResponse(PaylistActivity a) { return a.payResponse; }
     public static void setPayResponse(PaylistActivity a, PayResponse r) { a.payResponse = r; }
     public static PayResultHandler getPayHandler(PaylistActivity a) { return new PayResultHandler(a); }
     public static void setProgressDialog(PaylistActivity a, ProgressDialog d) { a.progressDialog = d; }
}
