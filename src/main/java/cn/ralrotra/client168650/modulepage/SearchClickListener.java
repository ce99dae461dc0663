/*
 * Runs the search of a Search module. The typed text is URL-encoded (for example "a b" becomes
 * "a+b"), replaces every "{zhuiword}" in the style's searchUrl, and the result runs as an action
 * through ActionHandler.
 */
package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.view.View;

import java.net.URLEncoder;

import unnamed.ActionHandler;
import unnamed.ModuleStyle;
import unnamed.ActionItem;
import unnamed.ActionUrl;

class SearchClickListener implements View.OnClickListener
{
	final ModulePageLayout pageLayout;
	final ModuleStyle moduleStyle;
	final Search searchObj;

	SearchClickListener(final ModulePageLayout pageLayout, final Search searchObj, final ModuleStyle moduleStyle)
	{
		this.pageLayout = pageLayout;
		this.searchObj = searchObj;
		this.moduleStyle = moduleStyle;
	}

	public void onClick(View view)
	{
		try
		{
			String searchWord = URLEncoder.encode(this.searchObj.text.getText().toString());
			String searchUrl = this.moduleStyle.searchUrl.replace("{zhuiword}", searchWord);
			ActionUrl actionUrl = new ActionUrl(searchUrl);
			ActionItem actionItem = new ActionItem(actionUrl);
			ActionHandler.handle(this.pageLayout.context, actionItem);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
