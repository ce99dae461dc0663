package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client168650.CommodityDetailPageActivity;
import cn.ralrotra.client168650.component.MyScrollView;

/**
 * Root view of the commodity detail page: inflates the layout, hands every child view to the
 * activity, and starts the background load behind a progress dialog.
 */
public final class CommodityDetailView extends RelativeLayout {
    final CommodityDetailPageActivity activity;

    public CommodityDetailView(CommodityDetailPageActivity commoditydetailpageactivity, Context context) {
        super(context);
        activity = commoditydetailpageactivity;
        inflate(context, 0x7f030013, this);
        // Read the intent extras before anything else, because the branch below depends on the
        // inner-mode flag set here.
        CommodityDetailPageActivity.setInnerMode(activity, activity.getIntent().getBooleanExtra("InnerMode", false));
        CommodityDetailPageActivity.setRequest(activity, (ActionItem)activity.getIntent().getSerializableExtra("ActionItem"));
        // Every findViewById call must run after inflate, or it returns null and the activity's
        // fields stay empty.
        CommodityDetailPageActivity.setScrollView(activity, (MyScrollView)findViewById(0x7f090043));
        CommodityDetailPageActivity.setCoverImage(activity, (ImageView)findViewById(0x7f090048));
        CommodityDetailPageActivity.setTitleText(activity, (TextView)findViewById(0x7f090046));
        CommodityDetailPageActivity.setDetailText1(activity, (TextView)findViewById(0x7f09004e));
        CommodityDetailPageActivity.setDetailText2(activity, (TextView)findViewById(0x7f09004f));
        CommodityDetailPageActivity.setDetailText3(activity, (TextView)findViewById(0x7f090050));
        CommodityDetailPageActivity.setDetailText4(activity, (TextView)findViewById(0x7f090051));
        CommodityDetailPageActivity.setDetailText5(activity, (TextView)findViewById(0x7f090052));
        CommodityDetailPageActivity.setDetailText6(activity, (TextView)findViewById(0x7f090053));
        CommodityDetailPageActivity.setSecondRowLayout(activity, (RelativeLayout)findViewById(0x7f09004b));
        CommodityDetailPageActivity.setSecondRowText(activity, (TextView)findViewById(0x7f09004c));
        CommodityDetailPageActivity.setInfoLayout(activity, (RelativeLayout)findViewById(0x7f090054));
        CommodityDetailPageActivity.setInfoText3(activity, (TextView)findViewById(0x7f090057));
        CommodityDetailPageActivity.setInfoText1(activity, (TextView)findViewById(0x7f090055));
        CommodityDetailPageActivity.setInfoText2(activity, (TextView)findViewById(0x7f090056));
        CommodityDetailPageActivity.setTopRowLayout(activity, (RelativeLayout)findViewById(0x7f090049));
        CommodityDetailPageActivity.setTopRowText(activity, (TextView)findViewById(0x7f09004a));
        CommodityDetailPageActivity.setIconBar(activity, (RelativeLayout)findViewById(0x7f090058));
        CommodityDetailPageActivity.setFirstIcon(activity, (ImageView)findViewById(0x7f09005c));
        CommodityDetailPageActivity.setFirstIconText(activity, (TextView)findViewById(0x7f09005d));
        CommodityDetailPageActivity.setSecondIcon(activity, (ImageView)findViewById(0x7f09005e));
        CommodityDetailPageActivity.setSecondIconText(activity, (TextView)findViewById(0x7f09005f));
        CommodityDetailPageActivity.setBottomLayout(activity, (RelativeLayout)findViewById(0x7f090060));
        CommodityDetailPageActivity.setGridView(activity, (GridView)findViewById(0x7f090064));
        // In inner mode the page sits inside a host group, so it only hides the group's helper on
        // scroll and never builds its own title bar or menu.
        if (CommodityDetailPageActivity.isInnerMode(commoditydetailpageactivity))
            CommodityDetailPageActivity.getScrollView(commoditydetailpageactivity).setOnTouchListener(new CommodityTouchListener(this, activity));
        else {
            // initView must run first, because it supplies leftLayout, titlebar, btn_left and
            // btn_menu, which the next lines dereference.
            activity.initView();
            activity.leftLayout.setVisibility(View.VISIBLE);
            activity.titlebar.setVisibility(View.VISIBLE);
            activity.btn_left.setImageDrawable(getResources().getDrawable(0x7f020036));
            activity.btn_left.setOnClickListener(new BackClickListener4(this, commoditydetailpageactivity));
            activity.btn_menu.setOnClickListener(new MenuClickListener5(this, commoditydetailpageactivity));
            activity.titlebar.setOnTouchListener(new TitleTouchListener2(this, commoditydetailpageactivity));
            CommodityDetailPageActivity.getScrollView(commoditydetailpageactivity).setOnTouchListener(new MenuBarTouchListener2(this, commoditydetailpageactivity));
        }
        // The dialog is created and shown before the load thread starts, so the task can always
        // find it to dismiss.
        CommodityDetailPageActivity.setProgressDialog(activity, new ProgressDialog(activity));
        CommodityDetailPageActivity.getProgressDialog(activity).setProgressStyle(0);
        CommodityDetailPageActivity.getProgressDialog(activity).setMessage(activity.getString(0x7f0700b3));
        // Users can cancel the dialog by back or outside touch; this only hides it and does not
        // stop the load thread.
        CommodityDetailPageActivity.getProgressDialog(activity).setCancelable(true);
        CommodityDetailPageActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
        CommodityDetailPageActivity.getProgressDialog(activity).show();
        (new Thread(CommodityDetailPageActivity.getLoadTask(commoditydetailpageactivity))).start();
    }
}
