package unnamed;

import android.view.View;

import cn.ralrotra.client168650.ContentActivityGroup;

/**
 * Tab click for the feed item action tabs; it behaves the same as TabClickListener.
 */
final class ListItemClickListener implements android.view.View.OnClickListener {
    private ContentGroupView owner;
    private int index;
    ListItemClickListener(ContentGroupView contentgroupview, ContentActivityGroup contentactivitygroup, int i) {
        owner = contentgroupview;
        index = i;
    }

    public final void onClick(View view) {
        // The index is fixed at construction and matches the position in feedItem.actions.
        owner.group.moveLayouts(index);
    }

}
