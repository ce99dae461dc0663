/*
 * Call-button handler for the map card that opens the phone dialer with the card's number in a
 * tel: URI. ACTION_DIAL only shows the number; the user still places the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client168650.MapCardActivity;

final class DialClickListener implements View.OnClickListener
{
	private MapCardUpdater owner;

	DialClickListener(MapCardUpdater updater)
	{
		owner = updater;
	}

	public final void onClick(View view)
	{
		// The phone number is read when the button is tapped, not when the listener is built.
		Uri uri = Uri.parse("tel:" + MapCardActivity.getInfo(owner.activity).phone);
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		owner.activity.startActivity(intent);
	}
}
