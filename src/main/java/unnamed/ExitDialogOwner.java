/*
 * Lets a floating back button in HtmlModeActivity be dragged vertically or tapped, keeping its
 * down Y, last Y and dragging flag in the activity. Each move shifts the touched view and the
 * activity's drag button by the same offset. On release, a net movement under 5 pixels counts as a
 * tap, which goes back in the web history or, when there is no history, asks whether to exit.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.HtmlModeActivity;
import cn.ralrotra.client168650.R;

public final class ExitDialogOwner implements View.OnTouchListener {
	final HtmlModeActivity activity;

	public ExitDialogOwner(HtmlModeActivity ctx) {
		activity = ctx;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastY(activity, (int)event.getRawY());
			HtmlModeActivity.setDownY(activity, HtmlModeActivity.getLastY(activity));
			HtmlModeActivity.setDragging(activity, true);
			break;
		case MotionEvent.ACTION_MOVE:
			if (!HtmlModeActivity.isDragging(activity)) break;
			// 拖动按钮及其关联视图，限制在可见范围内
			int offsetY = (int)event.getRawY() - HtmlModeActivity.getLastY(activity);
			int l = view.getLeft();
			int l2 = HtmlModeActivity.getDragButton(activity).getLeft();
			int t = view.getTop() + offsetY;
			int r = view.getRight();
			int r2 = HtmlModeActivity.getDragButton(activity).getRight();
			int b = view.getBottom() + offsetY;
			// The top is clamped to 0 first and the bottom to getMaxBottom second, so the bottom
			// limit wins when both apply.
			if (t < 0) {
				t = 0;
				b = t + view.getHeight();
			}
			if (b > HtmlModeActivity.getMaxBottom(activity)) {
				b = HtmlModeActivity.getMaxBottom(activity);
				t = b - view.getHeight();
			}
			view.layout(l, t, r, b);
			HtmlModeActivity.getDragButton(activity).layout(l2, t, r2, b);
			HtmlModeActivity.setLastY(activity, (int)event.getRawY());
			break;
		case MotionEvent.ACTION_UP:
			HtmlModeActivity.setDragging(activity, false);
			// 几乎未移动时视为点击
			if (Math.abs(HtmlModeActivity.getDownY(activity) - (int)event.getRawY()) < 5) {
				if (activity.webView.canGoBack()) {
					activity.webView.goBack();
					return true;
				}
				// 设置确认退出对话框
				new AlertDialog.Builder(activity)
				.setIcon(R.drawable.alert_icon)
				.setTitle(R.string.AlertDialog_Tip)
				.setMessage(R.string.AlertDialog_ExitConfirm)
				// 设置点击确认按钮的消息处理函数
				.setPositiveButton(R.string.AlertDialog_Confirm, new ExitConfirmListener(this))
				// 设置点击取消按钮的消息处理函数
				.setNegativeButton(R.string.AlertDialog_Cancel, new TouchCancelListener(this))
				.show();
			}
			break;
		default:
			break;
		}
		// False leaves the event unconsumed; only a tap that goes back returns true.
		return false;
	}
}
