/*
 * Root view of the map card screen. It inflates the mapcard layout into itself and wires the
 * MapCardActivity's title-bar back, menu and touch handlers. It then hands the child views it
 * finds to that activity and calls loadData last. Each listener reaches the activity through this
 * layout's activity field.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client168650.MapCardActivity;
import cn.ralrotra.client168650.R;

public final class MapCardLayout extends LinearLayout
{
	final MapCardActivity activity;

	public MapCardLayout(MapCardActivity mapCardActivity, Context context)
	{
		super(context);
		inflate(context, R.layout.mapcard, this);
		MapCardActivity host = activity = mapCardActivity;
		// Runs after inflate and before any of the host's title-bar fields are used below.
		host.initView();
		host.leftLayout.setVisibility(View.VISIBLE);
		host.titlebar.setVisibility(View.VISIBLE);
		host.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.android_40_light_nav_back));
		host.btn_left.setOnClickListener(new BackClickListener5(this, activity));
		host.btn_menu.setOnClickListener(new MenuClickListener7(this, activity));
		host.titlebar.setOnTouchListener(new TitlebarTouchListener2(this, activity));
		setOnTouchListener(new LayoutTouchListener3(this, activity));
		// Each child view is looked up in the layout inflated above. All of them are stored on the
		// host before loadData is called.
		MapCardActivity.setThumbnailView(host, (ImageView)findViewById(R.id.thumbnail));
		MapCardActivity.setNameView(host, (TextView)findViewById(R.id.name));
		MapCardActivity.setAddressView(host, (TextView)findViewById(R.id.address));
		MapCardActivity.setPriceView(host, (TextView)findViewById(R.id.price));
		MapCardActivity.setPhoneView(host, (TextView)findViewById(R.id.phoneText));
		MapCardActivity.setContainer(host, (RelativeLayout)findViewById(R.id.container));
		MapCardActivity.loadData(host);
	}
}
