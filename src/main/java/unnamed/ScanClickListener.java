/*
 * Opens the ZXing CaptureActivity scanning screen from the option list activity when the scan row,
 * item id 1, is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.zxing.client.android.CaptureActivity;

final class ScanClickListener implements View.OnClickListener {
	private MenuAdapter2 adapter;
	
	ScanClickListener(MenuAdapter2 arg){
		adapter=arg;
	}

	public final void onClick(final View view) {
		Intent intent = new Intent(adapter.activity, CaptureActivity.class);
		adapter.activity.startActivity(intent);
	}
	
}
