// Stand-in for the Alipay payment SDK's client download (an outside payment service, not rebuilt):
// the pay client cannot be fetched or installed here, so it closes the progress dialog and says so.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.ralrotra.client168650.R;

public final class ApkDownloadTask implements Runnable {
	private AlipayPlugin plugin;
	final String path;

	public ApkDownloadTask(AlipayPlugin plugin, String path) {
		this.plugin = plugin;
		this.path = path;
	}

	public void run() {
		new Handler(Looper.getMainLooper()).post(() -> {
			plugin.progressDialog.dismiss();
			Toast.makeText(plugin.context, R.string.pay_client_unavailable, Toast.LENGTH_LONG).show();
		});
	}
}
