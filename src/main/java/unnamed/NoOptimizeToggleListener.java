/*
 * Menu action that flips the "NoOptimize" flag in the "htmlshow" preferences between 0 and 1. It
 * retitles the item to match, then sets loadMode to 1 and reloads the content by running the
 * activity's loadRunnable on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client168650.ContentShowActivity;
import cn.ralrotra.client168650.R;

public final class NoOptimizeToggleListener implements MenuItem.OnMenuItemClickListener {

    private ContentShowActivity activity;

    public NoOptimizeToggleListener(ContentShowActivity a) {
        activity = a;
    }

    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences prefs = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Adding one modulo two flips the value: 0 becomes 1 and 1 becomes 0. A missing value
        // counts as 0, so the first tap stores 1.
        int BU_NoOptimize = (prefs.getInt("NoOptimize", 0) + 1) % 2;
        editor.putInt("NoOptimize", BU_NoOptimize);
        editor.commit();
        // A stored 0 gives the inline_images title; a stored 1 gives no_optimize_images.
        item.setTitle(BU_NoOptimize == 0 ? activity.getString(R.string.inline_images) : activity.getString(R.string.no_optimize_images));
        activity.loadMode = 1;
        (new Thread(activity.loadRunnable)).start();
        return false;
    }

}
