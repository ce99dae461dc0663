package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client168650.CListActivity;
import cn.ralrotra.client168650.CheckAlarmReceiver;
import cn.ralrotra.client168650.R;

/**
 * Root view of the list screen. Constructing it wires the activity's list, title bar and listeners
 * and starts the first load.
 */
public final class ActivityHolder extends RelativeLayout {
	final CListActivity activity;

	public ActivityHolder(CListActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.clist_holder, this);
		// listView is assigned before any branch below attaches listeners to it.
		activity.listView = (ListView) findViewById(R.id.clist_list);
		// InnerMode means the screen is a tab of a group, which owns the title bar and menu.
		CListActivity.setInGroup(activity, activity.getIntent().getBooleanExtra("InnerMode", false));
		CheckAlarmReceiver.unreadCount = 0;
		if (CListActivity.isInGroup(activity)) {
			activity.listView.setOnTouchListener(new GroupTouchListener(this, activity));
		} else {
			// initView runs before the title bar fields below are used.
			activity.initView();
			activity.leftLayout.setVisibility(VISIBLE);
			activity.titlebar.setVisibility(VISIBLE);
			activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.android_40_light_nav_back));
			activity.btn_left.setOnClickListener(new FinishClickListener(this, activity));
			activity.btn_menu.setOnClickListener(new MenuClickListener(this, activity));
			activity.titlebar.setOnTouchListener(new MenuBarTouchHandler(this, activity));
			activity.listView.setOnTouchListener(new MenuBarTouchListener(this, activity));
		}
		// The scroll listener is set in both modes, so loading more pages works inside a group
		// too.
		activity.listView.setOnScrollListener(new LoadMoreScrollListener(this, activity));
		// The load task reads selectedItem, so it is set before the first load starts.
		activity.selectedItem = (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
		CListActivity.startLoading(activity);
	}
}
