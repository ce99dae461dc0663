/*
 * Runs the first action of the current shake item when a picture-type shake result is clicked,
 * reading the item at click time.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client168650.CShakeActivity;

final class ShakeMoreClickListener implements OnClickListener
{
	private ShakeResultUpdater parent;
	ShakeMoreClickListener(ShakeResultUpdater parent)
	{
		this.parent = parent;
	}
	public final void onClick(View view)
	{
		ActionHandler.handle(parent.shakeActivity,CShakeActivity.getShakeItem(parent.shakeActivity).actions.get(0));
	}
}
