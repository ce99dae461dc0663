package cn.ralrotra.client168650;

import android.widget.LinearLayout;

import cn.ralrotra.client168650.component.LayoutRelative;
import unnamed.ChapterItemView;
import unnamed.FeedItem;
import unnamed.WeiboListResult;

/**
 * The tabbed group screen: one tab per action of an item or of an action group, each tab hosting
 * that action's screen.
 */
public class ContentActivityGroup extends BaseActivityGroup {

	public static LayoutRelative mainView;
	public WeiboListResult weiboResult;
	public FeedItem feedItem;
	public LinearLayout mainLayout;
	public int selectedIndex;
	public ChapterItemView[] chapterItems;

	public void moveLayouts(int tab) {
	}
}
