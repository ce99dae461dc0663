package unnamed;

import android.view.View;

import cn.ralrotra.client168650.BaseActivityGroup;
import cn.ralrotra.client168650.ContentActivityGroup;

/**
 * Right image in the group header; it toggles the shared group menu bar.
 */
final class GroupRefreshClickListener implements android.view.View.OnClickListener {
    GroupRefreshClickListener(ContentGroupView contentgroupview, ContentActivityGroup contentactivitygroup) {
    }

    public final void onClick(View view) {
        // toggle() flips the current state, so taps alternate between showing and hiding.
        BaseActivityGroup.menuBar.toggle();
    }

}
