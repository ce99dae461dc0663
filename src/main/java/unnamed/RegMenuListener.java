/*
 * Menu-button handler for the registration screen that toggles the menu bar on each click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.RegActivity;

final class RegMenuListener implements View.OnClickListener
{
	private RegLayout owner;

	RegMenuListener(RegLayout layout, RegActivity activity)
	{
		owner = layout;
	}

	public final void onClick(View view)
	{
		owner.activity.menuBar.toggle();
	}
}
