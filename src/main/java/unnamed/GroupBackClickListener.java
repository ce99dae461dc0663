/*
 * Back button in the group header: calls finish() on the group activity held by the
 * ContentGroupView that created the listener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.ContentActivityGroup;

final class GroupBackClickListener implements android.view.View.OnClickListener {
    private ContentGroupView owner;

    GroupBackClickListener(ContentGroupView contentgroupview, ContentActivityGroup contentactivitygroup) {
        owner = contentgroupview;
    }

    public final void onClick(View view) {
        owner.group.finish();
    }

}
