/*
 * Runnable that fills the map card views from the activity's current info. It starts the thumbnail
 * download at the given width and height with the gray placeholder bitmap, and sets the name,
 * address, price and phone texts. It also binds the call button, clears the menu bar's list and
 * shows the name as the title.
 */
package unnamed;

import cn.ralrotra.client168650.MapCardActivity;

public final class MapCardUpdater implements Runnable
{
	final MapCardActivity activity;
	private int width, height;

	public MapCardUpdater(MapCardActivity mapCardActivity, int width, int height)
	{
		activity = mapCardActivity;
		this.width = width;
		this.height = height;
	}

	public final void run()
	{
		activity.imageDownload.loadImage(activity, AppHelper.buildImageUrl(activity, MapCardActivity.getInfo(activity).imageUrl, width, height), MapCardActivity.getThumbnailView(activity), activity.graybmp, 0, 0, null, 0);
		MapCardActivity.getNameView(activity).setText(MapCardActivity.getInfo(activity).name);
		MapCardActivity.getAddressView(activity).setText(MapCardActivity.getInfo(activity).address);
		MapCardActivity.getPriceView(activity).setText(MapCardActivity.getInfo(activity).price);
		MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getInfo(activity).phone);
		// A new DialClickListener is bound on each run.
		MapCardActivity.getCallButton(activity).setOnClickListener(new DialClickListener(this));
		activity.menuBar.setListAdapter(activity, null);
		activity.titleText.setText(MapCardActivity.getInfo(activity).name);
	}
}
