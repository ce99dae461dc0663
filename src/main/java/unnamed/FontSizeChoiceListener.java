/*
 * Handles a pick in FontSizeMenuListener's single-choice dialog. It maps the picked index to a
 * platform text-appearance style and stores it as "txtSize" in the "htmlshow" preferences. It then
 * reloads the activity's page HTML with network images blocked and applies the text size.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import cn.ralrotra.client168650.ContentShowActivity;

final class FontSizeChoiceListener implements DialogInterface.OnClickListener
{
    private FontSizeMenuListener owner;
    
    FontSizeChoiceListener(FontSizeMenuListener o)
    {
        owner = o;
    }
    
    public final void onClick(DialogInterface dialog, int which)
    {
        // Large is the fallback, so any index outside 0 to 2 is stored as the large style.
        int sizePref = android.R.style.TextAppearance_Large;

        switch (which) {
            case 0:
                sizePref = android.R.style.TextAppearance_Small;
                break;
            case 1:
                sizePref = android.R.style.TextAppearance_Medium;
                break;
            case 2:
                sizePref = android.R.style.TextAppearance_Large;
                break;
        }
        SharedPreferences prefs = owner.activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("txtSize", sizePref);
        editor.commit();
        
        // Network images are blocked before the reload that follows.
        owner.activity.webView.getSettings().setBlockNetworkImage(true);

        owner.activity.webView.loadDataWithBaseURL("", ContentShowActivity.getPageHtml(owner.activity),
                "text/html", "utf-8", "");

        // The text size is applied after the reload has been started.
        owner.activity.applyTextSize();
    }
}
