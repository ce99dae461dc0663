// Stand-in for zxing's Android CaptureActivity (a camera barcode scanner, not served by any
// registry): a plain screen saying scanning is unavailable; Back closes it. It returns no result.
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import cn.ralrotra.client168650.R;

public class CaptureActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setPadding(24, 24, 24, 24);
		text.setText(R.string.scan_unavailable);
		setContentView(text);
	}
}
