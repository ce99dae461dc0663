/*
 * Finishes the grid activity held by the layout when the title bar's back button, where
 * ListGridLayout attaches this listener, is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CListGridImgTxtActivity;

final class BackClickListener2 implements View.OnClickListener {

	private ListGridLayout layout;
	
	BackClickListener2(ListGridLayout layout, CListGridImgTxtActivity activity) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View view) {
		this.layout.activity.finish();
	}

}
