package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenUrlListener implements DialogInterface.OnClickListener {
	private UpdateDialogRunnable dialog;
	
	OpenUrlListener(UpdateDialogRunnable arg){
		dialog=arg;
	}

	public final void onClick(final DialogInterface arg0, final int arg1) {
		Intent intent1 = new Intent("android.intent.action.VIEW", Uri
				.parse(dialog.url));
		dialog.task.listener.adapter.activity.startActivity(intent1);
	}
	
}
