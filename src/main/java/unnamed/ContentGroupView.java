package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client168650.ContentActivityGroup;

/**
 * Root view of a content group: it builds one tab per entry, from the weibo result if present, or
 * otherwise from the feed item.
 */
public final class ContentGroupView extends RelativeLayout {
    final ContentActivityGroup group;
    public ContentGroupView(ContentActivityGroup contentactivitygroup, Context context) {
        super(context);
        group = contentactivitygroup;
        inflate(context, 0x7f03000c, this);
        // Both extras are read; when weiboResult is null, feedItem must be non-null, or the else
        // branch throws.
        group.weiboResult = (WeiboListResult)contentactivitygroup.getIntent().getSerializableExtra("zidinfo");
        group.feedItem = (FeedItem)contentactivitygroup.getIntent().getSerializableExtra("mitem");
        group.mainLayout = (LinearLayout)findViewById(0x7f090034);
        group.contentLayout.setOnTouchListener(new GroupTouchListener2(this, group));
        group.leftImage.setOnClickListener(new GroupBackClickListener(this, group));
        group.rightImage.setOnClickListener(new GroupRefreshClickListener(this, group)); 
        // The first tab starts selected, and the colouring loops below test against this value.
        group.selectedIndex = 0;
        if (group.weiboResult != null) {
            // Array length equals the tab count, so an empty list gives an empty bar and still
            // calls moveLayouts(0).
            group.chapterItems = new ChapterItemView[group.weiboResult.items.size()];
            for (int i = 0; i < group.weiboResult.items.size(); i++) {
                group.chapterItems[i] = new ChapterItemView(group, context);
                android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(-2, -2);
                group.chapterItems[i].setLayoutParams(layoutparams);
                // A blank title is replaced by a default string resource and written back into the
                // shared item, so later readers see it too.
                if (((ActionItem)group.weiboResult.items.get(i)).title.equals(""))
                    ((ActionItem)group.weiboResult.items.get(i)).title = getResources().getString(0x7f07003a);
                group.chapterItems[i].label.setText(((ActionItem)group.weiboResult.items.get(i)).title);
                // Only the selected tab gets the highlight colour on both label and indicator; the
                // others get the normal colours.
                if (group.selectedIndex == i) {
                    group.chapterItems[i].label.setTextColor(getResources().getColor(0x7f08002c));
                    group.chapterItems[i].indicator.setBackgroundColor(getResources().getColor(0x7f08002c));
                } else {
                    group.chapterItems[i].indicator.setBackgroundColor(getResources().getColor(0x7f08002b));
                    group.chapterItems[i].label.setTextColor(getResources().getColor(0x7f08002d));
                }
                // Each listener captures its own index i, so a tap selects exactly that tab.
                group.chapterItems[i].setOnClickListener(new TabClickListener(this, contentactivitygroup, i));
                group.bottomBar.addView(group.chapterItems[i]);
            }
        } else {
            group.chapterItems = new ChapterItemView[group.feedItem.actions.size()];
            for (int i = 0; i < group.feedItem.actions.size(); i++) {
                group.chapterItems[i] = new ChapterItemView(group, context);
                android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(-2, -2);
                group.chapterItems[i].setLayoutParams(layoutparams);
                if (((ActionItem)group.feedItem.actions.get(i)).title.equals(""))
                    ((ActionItem)group.feedItem.actions.get(i)).title = getResources().getString(0x7f07003a);
                group.chapterItems[i].label.setText(((ActionItem)group.feedItem.actions.get(i)).title);
                if (group.selectedIndex == i) {
                    group.chapterItems[i].label.setTextColor(getResources().getColor(0x7f08002c));
                    group.chapterItems[i].indicator.setBackgroundColor(getResources().getColor(0x7f08002c));
                } else {
                    group.chapterItems[i].indicator.setBackgroundColor(getResources().getColor(0x7f08002b));
                    group.chapterItems[i].label.setTextColor(getResources().getColor(0x7f08002d));
                }
                group.chapterItems[i].setOnClickListener(new ListItemClickListener(this, contentactivitygroup, i));
                group.bottomBar.addView(group.chapterItems[i]);
            }
        }
        // Applies the initial selection once, after all tabs are in the bottom bar.
        group.moveLayouts(group.selectedIndex);
    }
}
