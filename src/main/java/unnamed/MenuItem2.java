package unnamed;

import cn.ralrotra.client168650.OptionListActivity;

public final class MenuItem2 {
	// 菜单显示文本
	String title = "";
	// 菜单项代码
	int id = 0;

	/**
	 * The activity argument is unused. Only title and id are stored.
	 */
	public MenuItem2(OptionListActivity activity, String text, int id) {
		title = text;
		this.id = id;
	}
}
