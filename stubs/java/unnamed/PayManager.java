// Stand-in for the Alipay payment SDK's pay call (an outside payment service, not rebuilt): it
// accepts the order and reports it unpaid (resultStatus 6001). Only a test's own call to
// setResultStatus may set another answer.
package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class PayManager {
	private static String resultStatus = "6001";

	public static void setResultStatus(String status) {
		resultStatus = status;
	}

	public boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
		handler.obtainMessage(what, "resultStatus={" + resultStatus + "};memo={};result={" + orderInfo + "}").sendToTarget();
		return true;
	}
}
