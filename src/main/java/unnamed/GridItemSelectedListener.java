/*
 * Highlights the selected grid cell. It repaints the newly selected view selected-gray and the
 * previously selected one light gray.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client168650.CListGridActivity;
import cn.ralrotra.client168650.R;

final class GridItemSelectedListener implements AdapterView.OnItemSelectedListener {

	private GridPageLayout layout;
	private int selectedColor;
	private View selectedView;

	GridItemSelectedListener(GridPageLayout layout, CListGridActivity activity) {
		this.layout = layout;
		// selectedColor is only applied once selectedView is non-null, so this starting 0 is never
		// painted.
		this.selectedColor = 0;
		this.selectedView = null;
	}

	public final void onItemSelected(AdapterView adapterview, View view,
			int row, long l) {
		try {
			// Trace: select cell A, and A turns selected-gray while light gray is remembered. Then
			// select B, and A is repainted light gray before B is highlighted.
			if (this.selectedView != null) {
				this.selectedView.setBackgroundColor(this.selectedColor);
			}

			// The restore color is always light gray, not whatever color the view had before it
			// was highlighted.
			this.selectedColor = this.layout.getResources().getColor(
					R.color.clist_light_gray);
			this.selectedView = view;
			view.setBackgroundColor(view.getResources().getColor(
					R.color.clist_selected_gray));

		} catch (Exception e) {
			return;
		}
	}

	/**
	 * Clearing the selection repaints the last highlighted view but keeps the reference, so a
	 * later selection repaints it again harmlessly.
	 */
	public final void onNothingSelected(AdapterView adapterview) {
		if (this.selectedView != null) {
			this.selectedView.setBackgroundColor(this.selectedColor);
		}
	}
}
