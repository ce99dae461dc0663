/*
 * Starts an update check on a new thread, so the network request in UpdateTask stays off the UI
 * thread.
 */
package unnamed;

import android.view.View;

final class CheckUpdateListener implements View.OnClickListener {
	final MenuAdapter2 adapter;
	
	CheckUpdateListener(MenuAdapter2 arg){
		adapter=arg;
	}

	public final void onClick(final View view) {
		UpdateTask task = new UpdateTask(this);
		new Thread(task).start();
	}
	
}
