/*
 * Inflates the mp_search layout and exposes its text field and button; no listeners are attached
 * here, so the page must wire the search action.
 */
package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client168650.R;

class Search extends LinearLayout
{
	TextView button;
	final ModulePageLayout pageLayout;
	EditText text;

	public Search(final ModulePageLayout pageLayout, final Context context)
	{
		super(context);
		this.pageLayout = pageLayout;
		View.inflate(context, R.layout.mp_search, this);
		this.text = ((EditText)findViewById(R.id.mp_search_text));
		this.button = ((TextView)findViewById(R.id.mp_search_button));
	}
}
