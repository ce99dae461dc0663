/*
 * Builds the grid page for CListGridActivity and starts loading its first page. Each field it
 * fills is stored on the activity: innerMode, gridView, actionItem, columnWidth and
 * progressDialog. The loader, scroll listener and adapters read those fields later. In inner mode
 * the title bar is left to the hosting ContentActivityGroup, and only grid touches are hooked to
 * hide the group's menu. Otherwise the activity's own title bar gets back, menu and hide-on-touch
 * handlers. A spinner dialog is shown and the load task runs on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import cn.ralrotra.client168650.CListGridActivity;
import cn.ralrotra.client168650.CheckAlarmReceiver;
import cn.ralrotra.client168650.R;

public final class GridPageLayout extends RelativeLayout {

	final CListGridActivity activity;

	public GridPageLayout(CListGridActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.clist_grid_layout, this);
		// innerMode must be read before the branch below, because it decides which title bar gets
		// wired and is later checked by the UI updaters.
		this.activity.innerMode = this.activity.getIntent().getBooleanExtra(
				"InnerMode", false);
		// Opening this page clears the shared unread counter held by CheckAlarmReceiver.
		CheckAlarmReceiver.unreadCount = 0;
		this.activity.gridView = (GridView) this.findViewById(R.id.grid);
		if (this.activity.innerMode) {
			this.activity.gridView.setOnTouchListener(new GridTouchListener2(this,
					this.activity));
		} else {
			this.activity.initView();
			this.activity.leftLayout.setVisibility(View.VISIBLE);
			this.activity.titlebar.setVisibility(View.VISIBLE);
			this.activity.btn_left.setImageDrawable(this.getResources()
					.getDrawable(R.drawable.android_40_light_nav_back));
			this.activity.btn_left.setOnClickListener(new BackClickListener3(
					this, this.activity));
			this.activity.btn_menu.setOnClickListener(new MenuClickListener4(
					this, this.activity));
			this.activity.titlebar.setOnTouchListener(new TitleTouchListener(
					this, this.activity));
			this.activity.gridView.setOnTouchListener(new GridTouchHideMenuListener(
					this, this.activity));
		}

		// The action to load arrives as a serialized ActionItem extra; the load task and the item
		// click listeners work from activity.actionItem.
		this.activity.actionItem = (ActionItem) this.activity.getIntent()
				.getSerializableExtra("ActionItem");
		DisplayMetrics displaymetrics = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay()
				.getMetrics(displaymetrics);
		int widthPixels = displaymetrics.widthPixels;
		// Three columns across the screen width
		this.activity.columnWidth = DensityUtil.dipToPx(
				context,
				DensityUtil.screenWidthDip(this.activity) / 3 - 10);
		// Worked example: a screen width of 360 dip gives 360 / 3 - 10 = 110 dip, which dipToPx
		// turns into pixels. Adapters use columnWidth for square cells and for the requested image
		// size.
		this.activity.gridView
				.setColumnWidth(this.activity.columnWidth);
		this.activity.gridView
				.setOnItemSelectedListener(new GridItemSelectedListener(this,
						this.activity));
		this.activity.gridView.setOnScrollListener(new GridScrollListener(this,
				this.activity));
		this.activity.progressDialog = new ProgressDialog(context);
		// Style 0 is ProgressDialog's spinner style; the cancelable settings let the user dismiss
		// it by back or by tapping outside while loading continues.
		this.activity.progressDialog.setProgressStyle(0);
		this.activity.progressDialog
				.setMessage(this.activity.getString(R.string.activity_clistgrid_waiting));
		this.activity.progressDialog.setCancelable(true);
		this.activity.progressDialog.setCanceledOnTouchOutside(true);
		// The load thread starts last, once every activity field set above is in place.
		this.activity.progressDialog.show();
		(new Thread(CListGridActivity.getLoadTask(this.activity)))
				.start();
	}
}
