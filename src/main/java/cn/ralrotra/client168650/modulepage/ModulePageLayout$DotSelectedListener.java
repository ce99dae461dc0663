package cn.ralrotra.client168650.modulepage;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the dot indicator in step with the gallery's selected position.
 */
class ModulePageLayout$DotSelectedListener implements AdapterView.OnItemSelectedListener
{
	final ModulePageLayout this$0;
	final ModulePageLayout$SingleCarousels_Dot val$dot;

	ModulePageLayout$DotSelectedListener(final ModulePageLayout arg1, final ModulePageLayout$SingleCarousels_Dot dot)
	{
		this.this$0 = arg1;
		this.val$dot = dot;
	}

	public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int position, long paramLong)
	{
		// The position is passed as is, so dots and gallery items must match one to one.
		this.val$dot.movePoint(position);
	}

	public void onNothingSelected(AdapterView<?> paramAdapterView)
	{
	}
}
