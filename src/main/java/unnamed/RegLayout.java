/*
 * Root view of the registration screen. It inflates the reg layout and gives the RegActivity's
 * title bar back, menu and hide-on-touch handlers. It clears the menu list and sets the register
 * title. It then hands the four input fields to a RegSubmitListener on the submit view, which
 * reads them only when clicked.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.RegActivity;

public final class RegLayout extends RelativeLayout
{
	final RegActivity activity;

	public RegLayout(RegActivity regActivity, Context context)
	{
		super(context);
		inflate(context, R.layout.reg, this);
		RegActivity host = activity = regActivity;
		// Must run after inflate and before the host's title-bar fields are used.
		host.initView();
		host.leftLayout.setVisibility(View.VISIBLE);
		host.titlebar.setVisibility(View.VISIBLE);
		host.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.android_40_light_nav_back));
		host.btn_left.setOnClickListener(new RegBackListener(this, activity));
		host.btn_menu.setOnClickListener(new RegMenuListener(this, activity));
		host.titlebar.setOnTouchListener(new RegTitlebarTouchListener(this, activity));
		setOnTouchListener(new RegLayoutTouchListener(this, activity));
		host.menuBar.setListAdapter(host, null);
		host.titleText.setText(getResources().getString(R.string.register_title));
		// The fields are handed over as views, so the listener reads whatever is typed at click
		// time.
		EditText edittext = (EditText)findViewById(R.id.reg_name);
		EditText edittext1 = (EditText)findViewById(R.id.reg_password);
		EditText edittext2 = (EditText)findViewById(R.id.reg_phone);
		EditText edittext3 = (EditText)findViewById(R.id.reg_email);
		((TextView)findViewById(R.id.reg_submit)).setOnClickListener(new RegSubmitListener(this, activity, edittext, edittext1, edittext2, edittext3));
	}
}
