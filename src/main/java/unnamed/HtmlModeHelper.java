/*
 * Declares only a constructor, taking an HtmlModeActivity, whose body is empty.
 */
package unnamed;

import cn.ralrotra.client168650.HtmlModeActivity;

public final class HtmlModeHelper {
	public HtmlModeHelper(HtmlModeActivity activity){
	}
}
