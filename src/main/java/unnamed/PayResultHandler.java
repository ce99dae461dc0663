/*
 * Handles payment result messages for PaylistActivity. For message code 1 it closes the progress
 * dialog, cuts the status out of the result text, and calls checkSign with the signKey from the
 * activity's stored pay response. Depending on the outcome it shows an alert, finishes the
 * activity with the order's uiControl as the result, or shows an error string looked up from the
 * status code. Other codes only reach the base handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client168650.PaylistActivity;

public final class PayResultHandler extends Handler {
	private PaylistActivity activity;

	public PayResultHandler(final PaylistActivity act) {
		activity = act;
	}

	public final void handleMessage(final Message msg) {
		try {
			String res = (String) msg.obj;
			switch (msg.what) {
			case 1:
				activity.closeProgress();
				try {
					String head = "resultStatus=";
					int idx = res.indexOf(head);
					// The status is the text between "resultStatus=" and ";memo=" with its braces
					// kept; for example "resultStatus={1234};memo=x" gives "{1234}", which is why
					// the success test compares against "{9000}".
					String status = res.substring(idx + head.length(), res.indexOf(";memo="));
					PayParser parser = new PayParser(res);
					// A checkSign result of 1 shows an alert and skips the status checks.
					if (parser.checkSign(PaylistActivity.getPayResponse(activity).signKey) == 1) {
						AppHelper.showAlert(activity,
								activity.getString(2131165216),
								activity.getResources().getString(
										2131165381),
								android.R.drawable.ic_dialog_alert);
					} else if (status.equals("{9000}")) {
						// status 9000 means the payment succeeded
						activity
								.setResult(activity.payInfo.uiControl);
						activity.finish();
					} else {
						// The braces are stripped to build a resource name; for example "{1234}"
						// looks up the string alpay_error_1234 in this package.
						int strId = activity
								.getResources()
								.getIdentifier(
										"alpay_error_"
												+ status.substring(1,
														status.length() - 1),
										"string", activity.getPackageName());
						String errinfo = activity.getString(strId);
						AppHelper
								.showAlert(activity,
										activity
												.getString(2131165216),
										errinfo, 2130837626);
					}

				} catch (Exception e) {
					e.printStackTrace();
					AppHelper.showAlert(activity,
							activity.getString(2131165216), res,
							2130837626);
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
