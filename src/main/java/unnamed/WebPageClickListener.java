/*
 * Builds a page URL from the server URL and the site_id string, for example "/m/s" plus "12" plus
 * ".aspx" for an id of 12. It opens that URL through ActionHandler, titled with the app title.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.R;

final class WebPageClickListener implements View.OnClickListener {
	private MenuAdapter2 adapter;
	
	WebPageClickListener(MenuAdapter2 arg){
		adapter=arg;
	}

	public final void onClick(final View view) {
		String url = LoginSession.getServerUrl(adapter.activity, "") + "/m/s"
				+ adapter.activity.getString(R.string.site_id) + ".aspx";
		String str = adapter.activity.getString(R.string.app_title);
		ActionHandler.openWebPage(adapter.activity, str, url);
	}
	
}
