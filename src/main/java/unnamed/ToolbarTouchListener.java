/*
 * Touch handler on HtmlModeActivity's content. With autoHideToolbar on, a touch while the toolbar
 * is visible hides it and shows the drag bar and drag button, the reverse of DragTouchListener's
 * tap. It then gives the view focus on down or up, and returns false so the view still handles the
 * event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.HtmlModeActivity;

public final class ToolbarTouchListener implements View.OnTouchListener
{
    private HtmlModeActivity activity;

    public ToolbarTouchListener(HtmlModeActivity activity)
    {
        this.activity = activity;
    }

    public final boolean onTouch(View v, MotionEvent event)
    {
        // Checked on every event, but it acts only while the toolbar is visible, so the swap
        // happens once until the toolbar is shown again.
        if (activity.settings.autoHideToolbar && HtmlModeActivity.getToolbar(activity).getVisibility() == View.VISIBLE) {
            HtmlModeActivity.getToolbar(activity).setVisibility(View.GONE);
            HtmlModeActivity.getDragBar(activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getDragButton(activity).setVisibility(View.VISIBLE);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus())
                    v.requestFocus();
                break;
        }
        return false;
    }

}
