// Stand-in for the map SDK's MapView (outside code). No tiles: a plain background on which each
// ItemizedOverlay's marker, and the MyLocationOverlay's fix as a dot, are drawn where they fall in a
// flat projection around the centre (256 px per 360 degrees at zoom 0, doubling per level). Child
// views (the pin bubble) sit in a FrameLayout by their align gravity.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends android.widget.FrameLayout {
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	boolean clickable;
	private List<Overlay> overlays = new ArrayList<Overlay>();
	private MapController controller = new MapController(this);

	public MapView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(0xe8, 0xf0, 0xe0));
		setWillNotDraw(false);
	}

	public MapController getController() {
		return controller;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public List getOverlays() {
		return overlays;
	}

	public void refresh() {
		invalidate();
	}

	/**
	 * This ignores the argument and never shows zoom buttons, unlike the SDK's MapView, which
	 * shows or hides them.
	 */
	public void setBuiltInZoomControls(boolean on) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		double pxPerE6 = 256.0 * (1 << zoom) / 360E6;
		for (Overlay overlay : overlays) {
			if (overlay instanceof MyLocationOverlay && ((MyLocationOverlay) overlay).getMyLocation() != null) {
				LocationData at = ((MyLocationOverlay) overlay).getMyLocation();
				Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
				dot.setColor(Color.rgb(0x1e, 0x6f, 0xe8));
				canvas.drawCircle(getWidth() / 2 + (float) ((at.longitude * 1E6 - center.getLongitudeE6()) * pxPerE6),
						getHeight() / 2 - (float) ((at.latitude * 1E6 - center.getLatitudeE6()) * pxPerE6), 8, dot);
			}
			if (!(overlay instanceof ItemizedOverlay)) continue;
			ItemizedOverlay pins = (ItemizedOverlay) overlay;
			Drawable marker = pins.marker;
			for (int i = 0; i < pins.size(); i++) {
				GeoPoint p = pins.getItem(i).getPoint();
				int x = getWidth() / 2 + (int) ((p.getLongitudeE6() - center.getLongitudeE6()) * pxPerE6);
				int y = getHeight() / 2 - (int) ((p.getLatitudeE6() - center.getLatitudeE6()) * pxPerE6);
				int w = marker.getIntrinsicWidth(), h = marker.getIntrinsicHeight();
				marker.setBounds(x - w / 2, y - h, x + w / 2, y);
				marker.draw(canvas);
			}
		}
	}

	public static class LayoutParams extends android.widget.FrameLayout.LayoutParams {
		public GeoPoint point;

		public LayoutParams(int width, int height, GeoPoint point, int align) {
			super(width, height, align);
			this.point = point;
		}
	}
}
