/*
 * Builds the image-text grid screen inside the given activity. It inflates the layout, reads
 * InnerMode and ActionItem from the launching intent and sizes the cells to half the screen width.
 * It then installs the touch, click and scroll listeners, shows a progress dialog and starts the
 * first load on a new thread. Inner mode skips the activity's own title bar and hides
 * ContentActivityGroup's menu bar on touch instead.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import cn.ralrotra.client168650.CListGridImgTxtActivity;
import cn.ralrotra.client168650.CheckAlarmReceiver;
import cn.ralrotra.client168650.R;

public final class ListGridLayout extends RelativeLayout {

	final CListGridImgTxtActivity activity;

	public ListGridLayout(CListGridImgTxtActivity activity, Context context) {
		super(context);
		this.activity = activity;

		inflate(context, R.layout.clist_image_text_layout, this);

		activity.innerMode = activity.getIntent()
				.getBooleanExtra("InnerMode", false);
		// Opening this screen resets the static unread counter.
		CheckAlarmReceiver.unreadCount = 0;

		activity.gridView = (GridView) findViewById(R.id.grid);
		activity.actionItem = (ActionItem) activity.getIntent()
				.getSerializableExtra("ActionItem");

		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		// A width of 0 falls back to 280, giving 140-pixel cells; a 1080-pixel screen gives an
		// itemWidth of 540.
		if (width == 0) {
			width = 280;
		}
		width /= 2;
		activity.itemWidth = width;

		if (activity.innerMode) {
			activity.gridView
					.setOnTouchListener(new ListTouchListener(this, activity));
		} else {
			this.activity.initView();

			activity.leftLayout.setVisibility(View.VISIBLE);

			activity.titlebar.setVisibility(View.VISIBLE);
			activity.btn_left.setImageDrawable(getResources().getDrawable(
					R.drawable.android_40_light_nav_back));

			activity.btn_left.setOnClickListener(new BackClickListener2(this,
					activity));
			activity.btn_menu
					.setOnClickListener(new MenuClickListener3(this, activity));

			activity.titlebar.setOnTouchListener(new TitlebarTouchListener(
					this, activity));

			activity.gridView.setOnTouchListener(new GridTouchListener(this,
					activity));
		}

		activity.gridView.setOnScrollListener(new LoadMoreScrollListener2(this,
				activity));

		// The dialog is stored on the activity, so DataLoadRunnable, RetryClickListener2 and
		// LoadMoreScrollListener2 show and dismiss this same instance until a tap replaces it.
		this.activity.progressDialog = new ProgressDialog(context);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setMessage(this.activity
				.getString(R.string.activity_clistgrid_waiting));
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.setCanceledOnTouchOutside(true);
		activity.progressDialog.show();
		new Thread(CListGridImgTxtActivity.getLoadTask(this.activity)).start();
	}
}
