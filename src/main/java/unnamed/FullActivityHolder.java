package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client168650.CListFullActivity;
import cn.ralrotra.client168650.CheckAlarmReceiver;
import cn.ralrotra.client168650.ContentActivityGroup;
import cn.ralrotra.client168650.R;

/**
 * Root view of the full list screen: the list without a pinned strip. Constructing it wires the
 * title bar and starts the first load.
 */
public final class FullActivityHolder extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {
	final CListFullActivity activity;

	public FullActivityHolder(CListFullActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.clist_holder, this);
		activity.listView = (ListView) findViewById(R.id.clist_list);
		// True when hosted inside a group; the title bar setup below is skipped then.
		activity.inGroup = activity.getIntent().getBooleanExtra("InnerMode", false);
		// Opening this screen resets the unread count.
		CheckAlarmReceiver.unreadCount = 0;
		if (!activity.inGroup) {
			activity.initView();
			activity.leftLayout.setVisibility(VISIBLE);
			activity.titlebar.setVisibility(VISIBLE);
			activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.android_40_light_nav_back));
			activity.btn_left.setOnClickListener(this);
			activity.btn_menu.setOnClickListener(this);
			activity.titlebar.setOnTouchListener(this);
		}
		// The list closes the open menu in both modes.
		activity.listView.setOnTouchListener(this);
		// Set before startLoading, which loads this item.
		activity.selectedItem = (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
		// First load; BookListAdapter reloads later with changed params.
		CListFullActivity.startLoading(activity);
	}

	// back finishes, the menu button opens or closes the menu
	public final void onClick(View v) {
		if (v == activity.btn_left)
			activity.finish();
		else
			activity.menuBar.toggle();
	}

	// any touch hides the menu in use and still reaches the view
	public final boolean onTouch(View v, MotionEvent event) {
		CListFullActivity.closeView(activity);
		return false;
	}
}
