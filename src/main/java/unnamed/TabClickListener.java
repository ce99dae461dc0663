/*
 * Click on a tab built from weiboResult.items: it calls the group's moveLayouts with the tab
 * position fixed when ContentGroupView created the listener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.ContentActivityGroup;

final class TabClickListener implements android.view.View.OnClickListener {
    private ContentGroupView owner;
    private  int index;
    TabClickListener(ContentGroupView contentgroupview, ContentActivityGroup contentactivitygroup, int i) {
        owner = contentgroupview;
        index = i;
    }

    public final void onClick(View view) {
        owner.group.moveLayouts(index);
    }

}
