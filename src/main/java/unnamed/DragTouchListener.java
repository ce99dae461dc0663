/*
 * Lets the user drag a view and HtmlModeActivity's drag bar up and down. Down records the starting
 * raw Y and sets the dragging flag. Move shifts both views by the finger's step, kept between the
 * top edge and the activity's lower limit. Up clears the flag, and if the finger moved less than 5
 * pixels while the toolbar is hidden, it shows the toolbar again and hides the drag bar and
 * button. All drag state lives in the activity through its static accessors, and returning false
 * leaves the event to the view as well.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.HtmlModeActivity;

public final class DragTouchListener implements View.OnTouchListener {

    private HtmlModeActivity activity;

    public DragTouchListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw Y is in screen coordinates, so the measured movement does not shift as the
                // view itself moves.
                HtmlModeActivity.setLastY(activity, (int) event.getRawY());
                HtmlModeActivity.setDownY(activity, HtmlModeActivity.getLastY(activity));
                HtmlModeActivity.setDragging(activity, true);
                break;

            case MotionEvent.ACTION_UP:
                HtmlModeActivity.setDragging(activity, false);
                // a tap without real movement brings the toolbar back
                if (Math.abs(HtmlModeActivity.getDownY(activity) - (int) event.getRawY()) < 5
                        && HtmlModeActivity.getToolbar(activity).getVisibility() != View.VISIBLE) {
                    HtmlModeActivity.getToolbar(activity).setVisibility(View.VISIBLE);
                    HtmlModeActivity.getDragBar(activity).setVisibility(View.GONE);
                    HtmlModeActivity.getDragButton(activity).setVisibility(View.GONE);
                }
                // Up returns false like every other case, so the view still sees the release.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (HtmlModeActivity.isDragging(activity)) {
                    // The step is measured from the previous event, not from the press, so each
                    // move adds only the new movement; lastY is updated after the layout.
                    int deltaY = (int) event.getRawY() - HtmlModeActivity.getLastY(activity);
                    // Left and right edges are kept, so dragging is vertical only.
                    int barLeft = HtmlModeActivity.getDragBar(activity).getLeft();
                    int left = v.getLeft();
                    int top = v.getTop() + deltaY;
                    int barRight = HtmlModeActivity.getDragBar(activity).getRight();
                    int right = v.getRight();
                    int bottom = v.getBottom() + deltaY;

                    // keep the dragged views between the top edge and the lower limit
                    if (top < 0) {
                        top = 0;
                        bottom = v.getHeight() + top;
                    }

                    // Example: with a lower limit of 800, a height of 60 and a computed bottom of
                    // 830, bottom becomes 800 and top 740. This check runs after the top check, so
                    // it wins when both apply.
                    if (bottom > HtmlModeActivity.getMaxBottom(activity)) {
                        bottom = HtmlModeActivity.getMaxBottom(activity);
                        top = bottom - v.getHeight();
                    }
                    v.layout(left, top, right, bottom);
                    // The drag bar takes the same top and bottom as the dragged view and keeps its
                    // own left and right, so the two move together.
                    HtmlModeActivity.getDragBar(activity).layout(barLeft, top, barRight, bottom);
                    HtmlModeActivity.setLastY(activity, (int) event.getRawY());
                }
                break;
        }
        return false;
    }

}
