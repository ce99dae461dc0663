/*
 * Finishes loading a page for the ActionActivity held by the given ActionLoadTask. It adds one
 * content view per entry in the page's contents and ends the loading state. It then sets the menu
 * adapter and HTML title either on the activity or on ContentActivityGroup's shared bars, and
 * builds a right-aligned row with one button per page button. Last, it marks the activity loaded
 * and runs any pending action. The task's activity and page must be set before run, and because it
 * creates and changes views it has to run on the UI thread.
 */
package unnamed;

import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import cn.ralrotra.client168650.ActionActivity;
import cn.ralrotra.client168650.ContentActivityGroup;
import cn.ralrotra.client168650.R;

import java.util.ArrayList;

final class ActionPageRefresher implements Runnable
{
    final ActionLoadTask target;
    
    ActionPageRefresher(ActionLoadTask parent)
    {
        target = parent;
    }
    
    public final void run()
    {
        // The count is read once before the loop, and each content is added with its index. A
        // failure on one item is caught, and the loop goes on to the next.
        for (int i = 0, count = target.activity.page.contents.size(); i < count; i++)
            try {
                ActionActivity.addContentView(target.activity, target.activity.contentLayout, target.activity.page.contents.get(i), i);
            } catch (Exception e) { }

        ActionActivity.finishLoading(target.activity);
        
        // Inside a ContentActivityGroup the activity's own bars are not used, so the menu adapter
        // and title go to the group's static menuBar and titleText.
        if (!ActionActivity.isInGroup(target.activity)) {
            target.activity.menuBar.setListAdapter(target.activity, null);
            target.activity.titleText.setText(Html.fromHtml(target.activity.page.title));
        } else {
            ContentActivityGroup.menuBar.setListAdapter(target.activity, null);
            ContentActivityGroup.titleText.setText(Html.fromHtml(target.activity.page.title));
        }

        LinearLayout linearLayout = new LinearLayout(target.activity);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        // The buttons sit in a row.
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.TOP | Gravity.RIGHT);

        // A null or empty button list skips the row entirely, so no empty row is added to the
        // content.
        if (target.activity.page.buttons != null && target.activity.page.buttons.size() > 0) {
            for (int i = 0; i < target.activity.page.buttons.size(); i++) {
                Button button = new Button(target.activity);
                button.setBackgroundDrawable(target.activity.getResources().getDrawable(
                        R.drawable.top_btn));
                button.setTextColor(Color.BLACK);

                button.setText(target.activity.page.buttons.get(i).title);
                ActionItem btnActionItem = target.activity.page.buttons.get(i);
                ArrayList<PageContent> btnPageContentList = target.activity.page.contents;
                // Every button's listener gets its own ActionItem, and all of them get the same
                // page contents list.
                button.setOnClickListener(new ActionClickListener2(this, btnActionItem, btnPageContentList));
                linearLayout.addView(button, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                // The row is removed before each add because a view that already has a parent
                // cannot be added again. With three buttons it is removed and re-added three times
                // and ends up last in contentLayout, after the content views.
                target.activity.contentLayout.removeView(linearLayout);
                target.activity.contentLayout.addView(linearLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        // The loaded flag is set only once all views exist, and before the pending action runs.
        target.activity.loaded = true;

        // An action requested while loading is run once here, and its flag is then cleared so it
        // does not run again on a later refresh.
        if (ActionActivity.hasPendingAction(target.activity)) {
            target.activity.performAction(ActionActivity.getPendingType(target.activity),
                    ActionActivity.getPendingId(target.activity), ActionActivity.getPendingData(target.activity));
            ActionActivity.setPendingAction(target.activity, false);
        }
    }
}
