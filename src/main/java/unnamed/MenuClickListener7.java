/*
 * Menu-button handler for the map card that toggles the activity's menu bar on each click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.MapCardActivity;

final class MenuClickListener7 implements View.OnClickListener
{
	private MapCardLayout owner;

	MenuClickListener7(MapCardLayout layout, MapCardActivity activity)
	{
		owner = layout;
	}

	public final void onClick(View view)
	{
		owner.activity.menuBar.toggle();
	}
}
