/*
 * Back-button handler for the registration screen that finishes the RegActivity reached through
 * its RegLayout.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.RegActivity;

final class RegBackListener implements View.OnClickListener
{
	private RegLayout owner;

	RegBackListener(RegLayout layout, RegActivity activity)
	{
		owner = layout;
	}

	public final void onClick(View view)
	{
		owner.activity.finish();
	}
}
