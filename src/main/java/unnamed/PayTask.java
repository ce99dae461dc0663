/*
 * Fetches the order for a payment in the background, then starts the payment on the UI thread.
 * doInBackground builds a PayGet URL from the ActionItem fields, the payment type and the session
 * query string, stores the parsed PayResponse on the activity, and sets paid from its status.
 * onPostExecute passes the order info and the activity's pay handler to PayManager, and when pay
 * returns true it replaces the progress dialog with a new one.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client168650.PaylistActivity;

public final class PayTask extends AsyncTask {
	private PaylistActivity activity;
	private ActionItem payInfo;
	private Context context;
	private int payType;
	private boolean paid;

	public PayTask(final PaylistActivity activity1, final ActionItem payInfo1,
			final Context context1, final int payType1) {
		activity = activity1;
		payInfo = payInfo1;
		context = context1;
		payType = payType1;
	}

	protected final Object doInBackground(final Object[] params) {
		try {
			PaylistActivity ac = activity;
			Context context1 = context;
			String url = LoginSession.getServerUrl(context1,
					payInfo.server)
					+ "/pay/PayGet."
					+ LoginSession.pageExt
					+ "?ActionID="
					+ payInfo.actionId
					+ "&SourceID="
					+ payInfo.sourceId
					+ "&ZID="
					+ payInfo.zid
					+ payInfo.extraParams
					+ "&PayType=" + payType + "&UIControl=" + payInfo.uiControl
					+ LoginSession.getQueryString(context1);
			String response = HttpFileDownloader.fetch(context1, url,
					payInfo.cacheTime, payInfo.cacheTime >= 0, false);
			PaylistActivity.setPayResponse(ac, new PayResponse(response));

			if (PaylistActivity.getPayResponse(activity).status.success) {
				paid = true;
			} else {
				paid = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The boolean is boxed as the task result, but onPostExecute reads the field instead.
		return paid;
	}

	protected final void onPostExecute(final Object result) {
		if (paid) {
			try {
				PayManager manager = new PayManager();
				if (manager.pay(PaylistActivity.getPayResponse(activity).orderInfo,
						PaylistActivity.getPayHandler(activity), 1, activity)) {
					activity.closeProgress();

					PaylistActivity.setProgressDialog(activity, AppHelper.showProgressDialog(activity, null,
							activity.getString(2131165248), false));
				}
			} catch (Exception e) {
				Toast.makeText(activity,
						2131165382, Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			// a failed fetch or a refused order: the payment could not be started
			Toast.makeText(activity, 2131165382, Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}
}
