// Stand-in for the Alipay payment SDK's plugin helper (an outside payment service, not rebuilt):
// it only holds what the pay list's row click uses.
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

public final class AlipayPlugin {
	public Context context;
	public ProgressDialog progressDialog;

	public AlipayPlugin(Context context) {
		this.context = context;
	}
}
