/*
 * Closes the change-password screen when the back button is clicked; the activity argument is not
 * stored because the layout already holds it.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client168650.ChangePasswordActivity;

final class PasswordBackClickListener implements OnClickListener
{
	private ChangePasswordLayout layout;
	PasswordBackClickListener(ChangePasswordLayout layout, ChangePasswordActivity activity)
	{
		this.layout = layout;
	}
	public final void onClick(View view)
	{
		layout.activity.finish();
	}
}
