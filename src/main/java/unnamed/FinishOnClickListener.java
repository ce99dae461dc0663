package unnamed;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {

	private ActivityHolder holder;

	FinishOnClickListener(ActivityHolder holder) {
		this.holder = holder;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		holder.owner.activity.finish();
	}
}
