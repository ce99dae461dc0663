/*
 * Forwards each gallery selection change to the dot carousel's indicator, so the dots follow
 * whatever moved the selection.
 */
package cn.ralrotra.client168650.modulepage;

import android.view.View;
import android.widget.AdapterView;

class DotSelectedListener implements AdapterView.OnItemSelectedListener
{
	final ModulePageLayout pageLayout;
	final SingleCarousels_Dot dot;

	DotSelectedListener(final ModulePageLayout pageLayout, final SingleCarousels_Dot dot)
	{
		this.pageLayout = pageLayout;
		this.dot = dot;
	}

	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
	{
		this.dot.movePoint(position);
	}

	/**
	 * No selection leaves the indicator on its last position.
	 */
	public void onNothingSelected(AdapterView<?> adapterView)
	{
	}
}
