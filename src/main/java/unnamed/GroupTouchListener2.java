package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.BaseActivityGroup;
import cn.ralrotra.client168650.ContentActivityGroup;

/**
 * Hides the shared group menu bar when the content area is touched.
 */
final class GroupTouchListener2 implements android.view.View.OnTouchListener {
    GroupTouchListener2(ContentGroupView contentgroupview, ContentActivityGroup contentactivitygroup) {
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        BaseActivityGroup.menuBar.hide();
        // Returns false so the touch still reaches the content underneath.
        return false;
    }
}
