package unnamed;

import cn.ralrotra.client168650.OptionListActivity;

public final class MenuItem2 {
	// 菜单显示文本
	String label = "";
	// 菜单项代码
	int code = 0;

	/**
	 * The activity argument is unused. Only label and code are stored.
	 */
	public MenuItem2(OptionListActivity activity, String text, int id) {
		label = text;
		code = id;
	}
}
