/*
 * Handler for the update dialog's download button. It parses the URL carried by
 * UpdateDialogRunnable and starts an ACTION_VIEW intent for it from the option list activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenUrlListener implements DialogInterface.OnClickListener {
	private UpdateDialogRunnable dialog;
	
	OpenUrlListener(UpdateDialogRunnable runnable){
		dialog=runnable;
	}

	public final void onClick(final DialogInterface dialogInterface, final int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
				.parse(dialog.url));
		dialog.task.listener.adapter.activity.startActivity(intent);
	}
	
}
