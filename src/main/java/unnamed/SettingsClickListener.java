/*
 * Opens LocalSettingsActivity from the option list activity when the settings row, item id 2 in
 * MenuAdapter2, is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client168650.LocalSettingsActivity;

final class SettingsClickListener implements View.OnClickListener {
	private MenuAdapter2 adapter;
	
	SettingsClickListener(MenuAdapter2 arg){
		adapter=arg;
	}

	public final void onClick(final View view) {
		Intent intent = new Intent(adapter.activity,
				LocalSettingsActivity.class);
		adapter.activity.startActivity(intent);

	}
	
}
