/*
 * Places one map pin for each feed item that has both a latitude and a longitude, and turns taps
 * on pins into a two-step selection. A first tap moves the shared popup onto the pin, shows the
 * item's title and records that pin as selected in the activity. A second tap on the same pin runs
 * the item's default action, or its first action when none is marked default. The constructor
 * appends to pinned and to the activity's overlayItems together, so while overlayItems starts
 * empty, a pin index names the same item in both.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client168650.CListMapActivity;
import cn.ralrotra.client168650.MapCardActivity;
import cn.ralrotra.client168650.R;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapPinOverlay extends ItemizedOverlay
{
	private CListMapActivity mapActivity;
	/**
	 * Indexed like items, not like pinned; entries for items without coordinates stay null.
	 */
	private GeoPoint[] points;
	private ArrayList items;
	/** The items that have a pin, in the order of the overlay's items (onTap's index). */
	private ArrayList pinned = new ArrayList();
	private TextView tipView;
	public MapPinOverlay(CListMapActivity activity, Drawable defaultMarker, ArrayList als, MapView mapView)
	{
		super(defaultMarker, mapView);
		mapActivity = activity;
		items = als;
		points = new GeoPoint[items.size()];
		for (int i = 0; i < points.length; i++)
		{
			if (((FeedItem2)items.get(i)).content.mapItem.latitude.equals("")) continue;
			if (((FeedItem2)items.get(i)).content.mapItem.longitude.equals("")) continue;
			// Degrees are multiplied by one million and truncated to int; for example, latitude
			// "39.915" becomes 39915000.
			points[i] = new GeoPoint((int)(Double.parseDouble(((FeedItem2)items.get(i)).content.mapItem.latitude) * 1000000E0D),(int)(Double.parseDouble(((FeedItem2)items.get(i)).content.mapItem.longitude) * 1000000E0D));
			activity.overlayItems.add(new OverlayItem(points[i], "",""));
			pinned.add(items.get(i));
		}
	}
	protected final boolean onTap(int i)
	{
		// The selected index holds the pin tapped last, or -1 once an action has run, so only a
		// repeat tap on the same pin takes this branch.
		if (CListMapActivity.getSelectedIndex(mapActivity) == i)
		{
			FeedItem2 feedItem2 = (FeedItem2)pinned.get(CListMapActivity.getSelectedIndex(mapActivity));
			if (feedItem2.actions == null) return true;
			if (feedItem2.actions.size() <= 0) return true;
			ActionItem actionItem = feedItem2.actions.get(0);
			for (int n = 0; n < feedItem2.actions.size(); n++)
			{
				if (feedItem2.actions.get(n).isDefault)
				{
					actionItem = feedItem2.actions.get(n);
					break;
				}
			}
			if (actionItem == null) return true;
			// Clearing the selection means the next tap on this pin shows the popup again instead
			// of repeating the action.
			CListMapActivity.setSelectedIndex(mapActivity, -1);
			// type 16 opens the map card instead of the regular action
			if (actionItem.type == 16)
			{
				Intent intent = new Intent(mapActivity,MapCardActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle = new Bundle();
				bundle.putSerializable("mapitem", feedItem2.content.mapItem);
				intent.putExtras(bundle);
				mapActivity.startActivity(intent);
				return true;
			}
			ActionHandler.handle(mapActivity,actionItem);
		}
		else
		{
			GeoPoint geoPoint = ((OverlayItem)mapActivity.overlayItems.get(i)).getPoint();
			CListMapActivity.mapView.updateViewLayout(CListMapActivity.popupView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, geoPoint, 81));
			CListMapActivity.popupView.setVisibility(View.VISIBLE);
			tipView = (TextView) CListMapActivity.popupView.findViewById(R.id.TextView01);
			tipView.setText(((FeedItem2)pinned.get(i)).content.mapItem.title);
			CListMapActivity.setSelectedIndex(mapActivity,i);
		}
		return true;
	}
	public final boolean onTap(GeoPoint geoPoint, MapView mapView)
	{
		CListMapActivity.popupView.setVisibility(View.GONE);
		// The popup is hidden on every map tap before the overlay's own hit handling runs.
		return super.onTap(geoPoint, mapView);
	}
}
