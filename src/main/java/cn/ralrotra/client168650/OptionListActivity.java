/*
 * Registers with the activity registry, swaps in the option list layout and sets the title.
 * loadOptions fills the public listView with six rows, so listView must be assigned before
 * loadOptions is called.
 */
package cn.ralrotra.client168650;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.MenuAdapter2;
import unnamed.MenuItem2;
import unnamed.OptionListLayout;

/**
 * Options list: scan, settings, update check, mobile site, account info and pay.
 */
public class OptionListActivity extends BaseActivity
{
     public ListView listView;
     public Handler handler = new Handler();

     @Override
     protected void onCreate(Bundle savedInstanceState)
     {
    	 super.onCreate(savedInstanceState);
         MyApplication.activityManager.addActivity(this);
    	 mainview.removeAllViews();
    	 mainview.addView(new OptionListLayout(this, this));
    	 titleText.setText(R.string.option_list_title);
     }
     /** The rows, by the id that decides what each row does (see MenuAdapter2). */
     public static void loadOptions(OptionListActivity a)
     {
    	 // Ids 1 to 6 follow the display order; changing an id changes what a row does, not where
    	 // it sits.
    	 ArrayList<MenuItem2> items = new ArrayList<MenuItem2>();
    	 items.add(new MenuItem2(a, a.getString(R.string.option_scan), 1));
    	 items.add(new MenuItem2(a, a.getString(R.string.option_settings), 2));
    	 items.add(new MenuItem2(a, a.getString(R.string.option_update), 3));
    	 items.add(new MenuItem2(a, a.getString(R.string.option_web), 4));
    	 items.add(new MenuItem2(a, a.getString(R.string.option_account), 5));
    	 items.add(new MenuItem2(a, a.getString(R.string.option_pay), 6));
    	 a.listView.setAdapter(new MenuAdapter2(a, a, items));
     }
}
