package unnamed;

import android.view.View;

final class WebPageClickListener implements View.OnClickListener {
	private MenuAdapter2 adapter;
	
	WebPageClickListener(MenuAdapter2 arg){
		adapter=arg;
	}

	public final void onClick(final View arg0) {
		String url = LoginSession.getServerUrl(adapter.activity, "") + "/m/s"
				+ adapter.activity.getString(2131165496) + ".aspx";
		String str = adapter.activity.getString(2131165487);
		ActionHandler.openWebPage(adapter.activity, str, url);
	}
	
}
