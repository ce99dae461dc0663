/*
 * Toggles the shake activity's menu bar open or closed on each click of the title bar's menu
 * button.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client168650.CShakeActivity;

final class ShakeMenuClickListener implements OnClickListener
{
	private ShakeLayout layout;
	ShakeMenuClickListener(ShakeLayout layout, CShakeActivity shakeActivity)
	{
		this.layout = layout;
	}
	public final void onClick(View view)
	{
		layout.shakeActivity.menuBar.toggle();
	}
}
