/*
 * Root view of the gallery screen. The constructor inflates the layout, stores screen-derived
 * sizes on the activity and attaches the gallery and title bar listeners. It then shows a progress
 * dialog and starts the first load on a background thread. With the "InnerMode" intent extra set,
 * the activity's own title bar setup is skipped and gallery touches go to GalleryTouchListener;
 * otherwise initView runs and the back, menu and touch listeners are attached. The listeners reach
 * the activity through this layout's activity field.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client168650.CListGalleryActivity;
import cn.ralrotra.client168650.CheckAlarmReceiver;
import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.component.MyGallery;

public final class GalleryLayout extends RelativeLayout {
    final CListGalleryActivity activity;

    public GalleryLayout(CListGalleryActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.gallery_screen, this);
        // Must be read before the branch below, which chooses the listener set from inGroup.
        activity.inGroup = activity.getIntent().getBooleanExtra("InnerMode", false);
        CheckAlarmReceiver.unreadCount = 0;
        Display display = activity.getWindowManager().getDefaultDisplay();
        CListGalleryActivity.setScreenWidth(activity, display.getWidth());
        CListGalleryActivity.setStartX(activity, display.getWidth());
        // The gallery height is 60% of the display height minus 120 px, truncated. For a 1920 px
        // display: (1920 - 120) * 0.6 = 1080.
        CListGalleryActivity.setStartY(activity, (int) ((double) (display.getHeight() - 120) * 0.6D));
        // The gallery must be stored on the activity first, because the listener calls below fetch
        // it back with getGallery.
        CListGalleryActivity.setGallery(activity, (MyGallery) this.findViewById(R.id.image));
        if (activity.inGroup) {
            CListGalleryActivity.getGallery(activity).setOnTouchListener(new GalleryTouchListener(this, activity));
        } else {
            activity.initView();
            activity.leftLayout.setVisibility(View.VISIBLE);
            activity.titlebar.setVisibility(View.VISIBLE);
            activity.btn_left.setImageDrawable(this.getResources().getDrawable(R.drawable.android_40_light_nav_back));
            activity.btn_left.setOnClickListener(new BackClickListener(this, activity));
            activity.btn_menu.setOnClickListener(new MenuClickListener2(this, activity));
            activity.titlebar.setOnTouchListener(new TitleBarTouchListener(this, activity));
            CListGalleryActivity.getGallery(activity).setOnTouchListener(new MainViewTouchListener(this, activity));
        }

        CListGalleryActivity.getGallery(activity).setOnItemClickListener(new AlbumItemClickListener(this, activity));
        CListGalleryActivity.getGallery(activity).setOnItemSelectedListener(new GallerySelectionListener(this, activity));
        activity.selectedItem = (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
        activity.progressDialog = new ProgressDialog(context);
        activity.progressDialog.setProgressStyle(0);
        activity.progressDialog.setMessage(activity.getString(R.string.activity_clistgrid_waiting));
        activity.progressDialog.setCancelable(true);
        activity.progressDialog.setCanceledOnTouchOutside(true);
        activity.progressDialog.show();
        (new Thread(CListGalleryActivity.getLoadTask(activity))).start();
    }
}
