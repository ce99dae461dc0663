/*
 * Menu action that opens the font size dialog. The dialog has small, medium and large choices,
 * with the current one preselected from the stored "txtSize" in the "htmlshow" preferences. The
 * dialog is kept in the activity's dialog field, and FontSizeChoiceListener handles the pick.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import cn.ralrotra.client168650.ContentShowActivity;
import cn.ralrotra.client168650.R;

public final class FontSizeMenuListener implements MenuItem.OnMenuItemClickListener {
    
    final ContentShowActivity activity;
    
    public FontSizeMenuListener(ContentShowActivity a)
    {
        activity = a;
    }

    public final boolean onMenuItemClick(MenuItem item)
    {
        int tempint, choice;
        
        // With nothing stored, the default is the small style, so the first opening preselects the
        // first item.
        tempint = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small);

        // This maps styles back to indexes, the reverse of FontSizeChoiceListener. Any stored
        // value other than small or medium, including large, selects index 2.
        if (tempint == android.R.style.TextAppearance_Small) {
            choice = 0;
        } else if (tempint == android.R.style.TextAppearance_Medium) {
            choice = 1;
        } else {
            choice = 2;
        }

        activity.dialog = new AlertDialog.Builder(activity)
                .setIcon(R.drawable.warning)
                .setTitle(R.string.fontSize)
                .setSingleChoiceItems(
                        new CharSequence[] { activity.getString(R.string.fontSize_small),
                                activity.getString(R.string.fontSize_medium),
                                activity.getString(R.string.fontSize_large) }, choice,
                        new FontSizeChoiceListener(this)).show();
        // Returning false leaves the menu item unconsumed, so normal menu handling may still go
        // on.
        return false;
    }
}
