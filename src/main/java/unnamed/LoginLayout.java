/*
 * Builds the login screen's view. It inflates the login layout into itself, has the activity set
 * up its shared title bar views, then wires the back button, the menu button, touch handlers that
 * hide the menu bar, and the login button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client168650.LoginActivity;
import cn.ralrotra.client168650.R;

public final class LoginLayout extends RelativeLayout {
	final LoginActivity activity;

	public LoginLayout(final LoginActivity act, final Context context) {
		super(context);
		activity = act;
		RelativeLayout.inflate(context, R.layout.login, this);

		// Runs after inflation and before the activity's title bar fields are used below, so keep
		// it in this position.
		activity.initView();

		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
		activity.btn_left.setImageDrawable(getResources().getDrawable(
				R.drawable.android_40_light_nav_back));
		activity.btn_left.setOnClickListener(new CloseClickListener(this, act));
		activity.btn_menu
				.setOnClickListener(new MenuClickListener6(this, act));
		activity.titlebar.setOnTouchListener(new MenuTouchListener(this, act));

		setOnTouchListener(new LayoutTouchListener(this, act));

		activity.menuBar.setListAdapter(activity, null);
		activity.titleText.setText(getResources()
				.getString(R.string.login_title));

		EditText name = (EditText) findViewById(R.id.input_username);
		EditText pwd = (EditText) findViewById(R.id.input_password);
		TextView loginBtn = (TextView) findViewById(R.id.btnLogin);
		// The two fields are handed to the listener, which reads their text only when the button
		// is tapped.
		loginBtn.setOnClickListener(new LoginClickListener(this, act, name, pwd));
	}

}
