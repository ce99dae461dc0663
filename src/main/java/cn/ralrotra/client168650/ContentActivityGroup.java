package cn.ralrotra.client168650;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client168650.component.LayoutRelative;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ChapterItemView;
import unnamed.ContentGroupView;
import unnamed.FeedItem;
import unnamed.WeiboListResult;

/**
 * The tabbed group screen: one tab per action of an item or of an action group, each tab hosting
 * that action's screen.
 */
public class ContentActivityGroup extends BaseActivityGroup {

	/**
	 * Static, so it holds the layout of the most recently created group.
	 */
	public static LayoutRelative mainView;
	public WeiboListResult weiboResult;
	public FeedItem feedItem;
	public LinearLayout mainLayout;
	public int selectedIndex;
	public ChapterItemView[] chapterItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainView = baseTouchLayout;
		contentLayout.addView(new ContentGroupView(this, this));
	}

	/** Selects tab i: marks it, scrolls it into view and shows its action's screen in mainLayout. */
	public void moveLayouts(int tab) {
		// Tabs come from weiboResult when it is set, otherwise from feedItem's actions. Both are
		// raw lists whose elements are used as ActionItem.
		ArrayList tabs = weiboResult != null ? weiboResult.items : feedItem.actions;
		// Tab indices past the end of the list are ignored and leave the current tab as it is.
		if (tab >= tabs.size())
			return;
		selectedIndex = tab;
		// Only the chosen tab gets the selected colour on both its label and its indicator.
		for (int i = 0; i < chapterItems.length; i++) {
			chapterItems[i].label.setTextColor(getResources().getColor(i == tab ? R.color.tab_selected : R.color.tab_label_normal));
			chapterItems[i].indicator.setBackgroundColor(getResources().getColor(i == tab ? R.color.tab_selected : R.color.row_normal));
		}
		// Scrolls the tab strip so the chosen tab's left edge is in view.
		scrollView.smoothScrollTo(chapterItems[tab].getLeft(), 0);
		Intent intent = ActionHandler.buildIntent(this, (ActionItem) tabs.get(tab), true);
		mainLayout.removeAllViews();
		// The id "tab" + index lets the local activity manager find the activity it started for
		// that tab before, rather than always creating a new one.
		mainLayout.addView(getLocalActivityManager().startActivity("tab" + tab, intent).getDecorView(),
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
}
