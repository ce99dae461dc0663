/*
 * Builds the standalone or embedded commodity detail screen and starts its data load. The
 * constructor inflates commodity_detail, reads two intent extras and stores each child view in the
 * activity through its static setters. It then attaches touch and click handlers that depend on
 * InnerMode. Last, it shows a cancelable progress dialog and starts the activity's load task on a
 * new thread. Every view reference and the dialog are stored before that thread starts.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client168650.CommodityDetailPageActivity;
import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.component.MyScrollView;

public final class CommodityDetailView extends RelativeLayout {
    final CommodityDetailPageActivity activity;

    public CommodityDetailView(CommodityDetailPageActivity commoditydetailpageactivity, Context context) {
        super(context);
        activity = commoditydetailpageactivity;
        inflate(context, R.layout.commodity_detail, this);
        // InnerMode defaults to false when the intent lacks the extra, and it decides the branch
        // below.
        CommodityDetailPageActivity.setInnerMode(activity, activity.getIntent().getBooleanExtra("InnerMode", false));
        // getSerializableExtra returns null when "ActionItem" is absent, and the cast passes that
        // null through.
        CommodityDetailPageActivity.setRequest(activity, (ActionItem)activity.getIntent().getSerializableExtra("ActionItem"));
        // Each view reference is handed to the activity through its static setters, and all of
        // them are in place before the load thread starts at the end.
        CommodityDetailPageActivity.setScrollView(activity, (MyScrollView)findViewById(R.id.detail_scroll));
        CommodityDetailPageActivity.setCoverImage(activity, (ImageView)findViewById(R.id.cd_cover));
        CommodityDetailPageActivity.setTitleText(activity, (TextView)findViewById(R.id.cd_title));
        CommodityDetailPageActivity.setDetailText1(activity, (TextView)findViewById(R.id.cd_text1));
        CommodityDetailPageActivity.setDetailText2(activity, (TextView)findViewById(R.id.detail_text2));
        CommodityDetailPageActivity.setDetailText3(activity, (TextView)findViewById(R.id.cd_text3));
        CommodityDetailPageActivity.setDetailText4(activity, (TextView)findViewById(R.id.cd_text4));
        CommodityDetailPageActivity.setDetailText5(activity, (TextView)findViewById(R.id.cd_text5));
        CommodityDetailPageActivity.setDetailText6(activity, (TextView)findViewById(R.id.cd_text6));
        CommodityDetailPageActivity.setSecondRowLayout(activity, (RelativeLayout)findViewById(R.id.cd_second_row));
        CommodityDetailPageActivity.setSecondRowText(activity, (TextView)findViewById(R.id.cd_second_row_text));
        CommodityDetailPageActivity.setInfoLayout(activity, (RelativeLayout)findViewById(R.id.cd_info_layout));
        CommodityDetailPageActivity.setInfoText3(activity, (TextView)findViewById(R.id.cd_info_text3));
        CommodityDetailPageActivity.setInfoText1(activity, (TextView)findViewById(R.id.cd_info_text1));
        CommodityDetailPageActivity.setInfoText2(activity, (TextView)findViewById(R.id.cd_info_text2));
        CommodityDetailPageActivity.setTopRowLayout(activity, (RelativeLayout)findViewById(R.id.cd_top_row));
        CommodityDetailPageActivity.setTopRowText(activity, (TextView)findViewById(R.id.cd_top_row_text));
        CommodityDetailPageActivity.setIconBar(activity, (RelativeLayout)findViewById(R.id.cd_icon_bar));
        CommodityDetailPageActivity.setFirstIcon(activity, (ImageView)findViewById(R.id.cd_first_icon));
        CommodityDetailPageActivity.setFirstIconText(activity, (TextView)findViewById(R.id.cd_first_icon_text));
        CommodityDetailPageActivity.setSecondIcon(activity, (ImageView)findViewById(R.id.cd_second_icon));
        CommodityDetailPageActivity.setSecondIconText(activity, (TextView)findViewById(R.id.cd_second_icon_text));
        CommodityDetailPageActivity.setBottomLayout(activity, (RelativeLayout)findViewById(R.id.cd_bottom_layout));
        CommodityDetailPageActivity.setGridView(activity, (GridView)findViewById(R.id.cd_grid));
        // In inner mode only the scroll view gets a listener, which hides the group's shared menu
        // bar, and the activity's own title bar is not set up.
        if (CommodityDetailPageActivity.isInnerMode(commoditydetailpageactivity))
            CommodityDetailPageActivity.getScrollView(commoditydetailpageactivity).setOnTouchListener(new CommodityTouchListener(this, activity));
        else {
            // In standalone mode initView runs before leftLayout, titlebar and the buttons are
            // used. The back button finishes the activity, and the menu, title and scroll
            // listeners act on the activity's own menuBar.
            activity.initView();
            activity.leftLayout.setVisibility(View.VISIBLE);
            activity.titlebar.setVisibility(View.VISIBLE);
            activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.android_40_light_nav_back));
            activity.btn_left.setOnClickListener(new BackClickListener4(this, commoditydetailpageactivity));
            activity.btn_menu.setOnClickListener(new MenuClickListener5(this, commoditydetailpageactivity));
            activity.titlebar.setOnTouchListener(new TitleTouchListener2(this, commoditydetailpageactivity));
            CommodityDetailPageActivity.getScrollView(commoditydetailpageactivity).setOnTouchListener(new MenuBarTouchListener2(this, commoditydetailpageactivity));
        }
        // The dialog is created and shown before the load thread is started.
        CommodityDetailPageActivity.setProgressDialog(activity, new ProgressDialog(activity));
        // 0 is ProgressDialog.STYLE_SPINNER.
        CommodityDetailPageActivity.getProgressDialog(activity).setProgressStyle(0);
        CommodityDetailPageActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.activity_clistgrid_waiting));
        // The back key or a touch outside can cancel the dialog, and no cancel listener is set
        // here.
        CommodityDetailPageActivity.getProgressDialog(activity).setCancelable(true);
        CommodityDetailPageActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
        CommodityDetailPageActivity.getProgressDialog(activity).show();
        (new Thread(CommodityDetailPageActivity.getLoadTask(commoditydetailpageactivity))).start();
    }
}
