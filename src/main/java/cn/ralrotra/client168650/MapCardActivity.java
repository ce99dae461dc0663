package cn.ralrotra.client168650;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.DensityUtil;
import unnamed.MapCardLayout;
import unnamed.MapCardUpdater;
import unnamed.FeedItem2;

/**
 * Card of one map place (extra "mapitem", from a pin's map-card action): picture, name, address,
 * price and phone; a tap on the phone row opens the dialer.
 */
public class MapCardActivity extends BaseActivity
{
	/**
	 * Stays null until loadData runs, and also stays null when the intent has no "mapitem" extra.
	 */
	private FeedItem2.MapItem info;
	private ImageView thumbnailView;
	private TextView nameView, addressView, priceView, phoneView;
	private RelativeLayout container;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.activityManager.addActivity(this);
		mainview.removeAllViews();
		mainview.addView(new MapCardLayout(this, this));
	}

	public static FeedItem2.MapItem getInfo(MapCardActivity a) { return a.info; }

	/** Reads the place from the intent and fills the card; the thumbnail is fetched at 80 dp square. */
	public static void loadData(MapCardActivity a)
	{
		// getSerializableExtra returns null when the extra is absent.
		a.info = (FeedItem2.MapItem) a.getIntent().getSerializableExtra("mapitem");
		// Width and height are the same pixel size, so the thumbnail is square. At a density of
		// 2.0, 80 dp is 160 px.
		int size = DensityUtil.dipToPx(a, 80f);
		// Called directly rather than started on a thread, so the card is filled on the calling
		// thread.
		new MapCardUpdater(a, size, size).run();
	}

	public static void setThumbnailView(MapCardActivity a, ImageView v) { a.thumbnailView = v; }
	public static ImageView getThumbnailView(MapCardActivity a) { return a.thumbnailView; }
	public static void setNameView(MapCardActivity a, TextView v) { a.nameView = v; }
	public static TextView getNameView(MapCardActivity a) { return a.nameView; }
	public static void setAddressView(MapCardActivity a, TextView v) { a.addressView = v; }
	public static TextView getAddressView(MapCardActivity a) { return a.addressView; }
	public static void setPriceView(MapCardActivity a, TextView v) { a.priceView = v; }
	public static TextView getPriceView(MapCardActivity a) { return a.priceView; }
	public static void setPhoneView(MapCardActivity a, TextView v) { a.phoneView = v; }
	public static TextView getPhoneView(MapCardActivity a) { return a.phoneView; }
	/** The row around the phone number; it is the dial button. */
	public static void setContainer(MapCardActivity a, RelativeLayout v) { a.container = v; }
	public static RelativeLayout getCallButton(MapCardActivity a) { return a.container; }
}
