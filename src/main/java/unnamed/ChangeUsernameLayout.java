/*
 * Builds the change-username screen and wires it to the activity's title bar. The constructor
 * inflates the layout and shows the back button and title bar. It routes back, menu and touch
 * events to small listeners that finish the activity, toggle the menu bar or hide it. The submit
 * view gets a listener that holds the password and new-name fields, so the request can read them
 * when it is sent.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client168650.ChangeUsernameActivity;
import cn.ralrotra.client168650.R;

public final class ChangeUsernameLayout extends RelativeLayout {

	final ChangeUsernameActivity activity;

	public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context) {
		super(context);
		this.activity = activity;
		// The activity's title-bar fields (leftLayout, titlebar, btn_left, btn_menu) are used only
		// after the layout is inflated and initView has run.
		inflate(context, R.layout.change_username, this);
		this.activity.initView();
		this.activity.leftLayout.setVisibility(View.VISIBLE);
		this.activity.titlebar.setVisibility(View.VISIBLE);
		this.activity.btn_left.setImageDrawable(this.getResources()
				.getDrawable(R.drawable.android_40_light_nav_back));
		this.activity.btn_left.setOnClickListener(new ChangeUsernameBackListener(this,
				this.activity));
		this.activity.btn_menu.setOnClickListener(new ChangeUsernameMenuListener(this,
				this.activity));
		this.activity.titlebar.setOnTouchListener(new ChangeUsernameTitleTouchListener(this,
				this.activity));
		this.setOnTouchListener(new ChangeUsernameTouchListener(this,
				this.activity));
		// A null item list is passed, so the menu bar gets no page-specific entries on this
		// screen.
		this.activity.menuBar.setListAdapter(this.activity, null);
		this.activity.titleText.setText(this.getResources().getString(
				R.string.change_username));
		// Both fields are handed to the submit listener, which reads their text only when the
		// submit is clicked, not now.
		EditText pass = (EditText) findViewById(R.id.cu_password);
		EditText newuname = (EditText) findViewById(R.id.cu_new_name);
		((TextView) findViewById(R.id.cu_submit))
				.setOnClickListener(new SubmitClickListener(this,
						this.activity, pass, newuname));
	}
}
