package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client168650.RegActivity;

public final class RegLayout extends RelativeLayout
{
	final RegActivity activity;

	public RegLayout(RegActivity regActivity, Context context)
	{
		super(context);
		inflate(context, 2130903132, this);
		RegActivity host = activity = regActivity;
		host.initView();
		host.leftLayout.setVisibility(View.VISIBLE);
		host.titlebar.setVisibility(View.VISIBLE);
		host.btn_left.setImageDrawable(getResources().getDrawable(2130837558));
		host.btn_left.setOnClickListener(new RegBackListener(this, activity));
		host.btn_menu.setOnClickListener(new RegMenuListener(this, activity));
		host.titlebar.setOnTouchListener(new RegTitlebarTouchListener(this, activity));
		setOnTouchListener(new RegLayoutTouchListener(this, activity));
		host.menuBar.setlistAdapter(host, null);
		host.titleText.setText(getResources().getString(2131165348));
		EditText edittext = (EditText)findViewById(2131296555);
		EditText edittext1 = (EditText)findViewById(2131296556);
		EditText edittext2 = (EditText)findViewById(2131296557);
		EditText edittext3 = (EditText)findViewById(2131296558);
		((TextView)findViewById(2131296559)).setOnClickListener(new RegSubmitListener(this, activity, edittext, edittext1, edittext2, edittext3));
	}
}
