package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Search bar with a text field and a button.
 */
class Search extends LinearLayout
{
	TextView button;
	final ModulePageLayout pageLayout;
	EditText text;

	public Search(final ModulePageLayout pageLayout, final Context context)
	{
		super(context);
		this.pageLayout = pageLayout;
		View.inflate(context, 2130903093, this);
		this.text = ((EditText)findViewById(2131296474));
		this.button = ((TextView)findViewById(2131296473));
	}
}
