/*
 * Back-button handler for the map card screen: a click finishes the activity held by the owning
 * MapCardLayout.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.MapCardActivity;

final class BackClickListener5 implements View.OnClickListener
{
	private MapCardLayout owner;

	BackClickListener5(MapCardLayout layout, MapCardActivity activity)
	{
		owner = layout;
	}

	public final void onClick(View view)
	{
		owner.activity.finish();
	}
}
