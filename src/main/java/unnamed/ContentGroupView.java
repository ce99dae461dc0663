/*
 * Builds the group screen's body and its bottom tab row. The constructor inflates group_body,
 * reads two serializable intent extras into the group and wires the header and content listeners.
 * It then adds one ChapterItemView per entry to group.bottomBar, taking the entries from
 * weiboResult.items when present and otherwise from feedItem.actions. Tab i gets selected colors
 * when i equals selectedIndex, and moveLayouts(selectedIndex) runs once at the end.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client168650.ContentActivityGroup;
import cn.ralrotra.client168650.R;

public final class ContentGroupView extends RelativeLayout {
    final ContentActivityGroup group;
    public ContentGroupView(ContentActivityGroup contentactivitygroup, Context context) {
        super(context);
        group = contentactivitygroup;
        inflate(context, R.layout.group_body, this);
        // Both extras are read into the group before any tab is built, and "zidinfo" decides which
        // source the tabs come from.
        group.weiboResult = (WeiboListResult)contentactivitygroup.getIntent().getSerializableExtra("zidinfo");
        group.feedItem = (FeedItem)contentactivitygroup.getIntent().getSerializableExtra("mitem");
        group.mainLayout = (LinearLayout)findViewById(R.id.group_main_layout);
        // contentLayout, leftImage, rightImage and bottomBar are used here but not assigned, so
        // the group must have set them before this constructor runs.
        group.contentLayout.setOnTouchListener(new GroupTouchListener2(this, group));
        group.leftImage.setOnClickListener(new GroupBackClickListener(this, group));
        group.rightImage.setOnClickListener(new GroupRefreshClickListener(this, group)); 
        group.selectedIndex = 0;
        // With weiboResult null the tabs come from feedItem.actions, so at least one of the two
        // extras must be present or the else branch fails on null.
        if (group.weiboResult != null) {
            group.chapterItems = new ChapterItemView[group.weiboResult.items.size()];
            for (int i = 0; i < group.weiboResult.items.size(); i++) {
                group.chapterItems[i] = new ChapterItemView(group, context);
                android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                group.chapterItems[i].setLayoutParams(layoutparams);
                // An empty title is replaced in the model object itself with untitled_tab, so
                // later readers of that item see the replacement too.
                if (group.weiboResult.items.get(i).title.equals(""))
                    group.weiboResult.items.get(i).title = getResources().getString(R.string.untitled_tab);
                group.chapterItems[i].label.setText(group.weiboResult.items.get(i).title);
                // selectedIndex stays 0 through the loop, so only the first tab gets the selected
                // colors. With three items, tab 0 is highlighted and tabs 1 and 2 are normal.
                if (group.selectedIndex == i) {
                    group.chapterItems[i].label.setTextColor(getResources().getColor(R.color.tab_selected));
                    group.chapterItems[i].indicator.setBackgroundColor(getResources().getColor(R.color.tab_selected));
                } else {
                    group.chapterItems[i].indicator.setBackgroundColor(getResources().getColor(R.color.row_normal));
                    group.chapterItems[i].label.setTextColor(getResources().getColor(R.color.tab_label_normal));
                }
                // The listener keeps i, so each tab later calls moveLayouts with its own position.
                group.chapterItems[i].setOnClickListener(new TabClickListener(this, contentactivitygroup, i));
                group.bottomBar.addView(group.chapterItems[i]);
            }
        } else {
            // Tabs are built the same way as above, only over feedItem.actions and with
            // ListItemClickListener.
            group.chapterItems = new ChapterItemView[group.feedItem.actions.size()];
            for (int i = 0; i < group.feedItem.actions.size(); i++) {
                group.chapterItems[i] = new ChapterItemView(group, context);
                android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                group.chapterItems[i].setLayoutParams(layoutparams);
                if (group.feedItem.actions.get(i).title.equals(""))
                    group.feedItem.actions.get(i).title = getResources().getString(R.string.untitled_tab);
                group.chapterItems[i].label.setText(group.feedItem.actions.get(i).title);
                if (group.selectedIndex == i) {
                    group.chapterItems[i].label.setTextColor(getResources().getColor(R.color.tab_selected));
                    group.chapterItems[i].indicator.setBackgroundColor(getResources().getColor(R.color.tab_selected));
                } else {
                    group.chapterItems[i].indicator.setBackgroundColor(getResources().getColor(R.color.row_normal));
                    group.chapterItems[i].label.setTextColor(getResources().getColor(R.color.tab_label_normal));
                }
                group.chapterItems[i].setOnClickListener(new ListItemClickListener(this, contentactivitygroup, i));
                group.bottomBar.addView(group.chapterItems[i]);
            }
        }
        // Runs once after all tabs are added. With no items the array is empty and moveLayouts(0)
        // is still called.
        group.moveLayouts(group.selectedIndex);
    }
}
