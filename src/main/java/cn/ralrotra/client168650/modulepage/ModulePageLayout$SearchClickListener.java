package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.view.View;

import java.net.URLEncoder;

import unnamed.ActionHandler;
import unnamed.ModuleStyle;
import unnamed.ActionItem;
import unnamed.ActionUrl;

/**
 * Runs the style's search URL with the typed text substituted for the {zhuiword} placeholder.
 */
class ModulePageLayout$SearchClickListener implements View.OnClickListener
{
	final ModulePageLayout this$0;
	final ModuleStyle val$moduleStyle;
	final ModulePageLayout$Search val$searchObj;

	ModulePageLayout$SearchClickListener(final ModulePageLayout arg1, final ModulePageLayout$Search searchObj, final ModuleStyle moduleStyle)
	{
		this.this$0 = arg1;
		this.val$searchObj = searchObj;
		this.val$moduleStyle = moduleStyle;
	}

	public void onClick(View paramView)
	{
		try
		{
			// The single-argument encode uses the platform default charset, so spaces become '+'.
			String searchWord = URLEncoder.encode(this.val$searchObj.text.getText().toString());
			String searchUrl = this.val$moduleStyle.searchUrl.replace("{zhuiword}", searchWord);
			ActionUrl actionUrl = new ActionUrl(searchUrl);
			ActionItem actionItem = new ActionItem(actionUrl);
			ActionHandler.handle((Context) this.this$0.context, actionItem);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
