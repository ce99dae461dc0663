/*
 * Sets the loader's activity title to the app_name string resource.
 */
package unnamed;

import cn.ralrotra.client168650.R;

final class TitleUpdater2 implements Runnable {

	private GridDataLoader loader;

	TitleUpdater2(GridDataLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		this.loader.activity.setTitle(this.loader.activity
				.getString(R.string.app_name));
	}
}
