package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client168650.ChangeUsernameActivity;

public final class ChangeUsernameLayout extends RelativeLayout {

	final ChangeUsernameActivity activity;

	public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, 2130903049, this);
		this.activity.initView();
		this.activity.leftLayout.setVisibility(0);
		this.activity.titlebar.setVisibility(0);
		this.activity.btn_left.setImageDrawable(this.getResources()
				.getDrawable(2130837558));
		this.activity.btn_left.setOnClickListener(new ChangeUsernameBackListener(this,
				this.activity));
		this.activity.btn_menu.setOnClickListener(new ChangeUsernameMenuListener(this,
				this.activity));
		this.activity.titlebar.setOnTouchListener(new ChangeUsernameTitleTouchListener(this,
				this.activity));
		this.setOnTouchListener(new ChangeUsernameTouchListener(this,
				this.activity));
		this.activity.menuBar.setlistAdapter(this.activity, null);
		this.activity.titleText.setText(this.getResources().getString(
				2131165320));
		EditText pass = (EditText) findViewById(2131296293);
		EditText newuname = (EditText) findViewById(2131296294);
		((TextView) findViewById(2131296296))
				.setOnClickListener(new SubmitClickListener(this,
						this.activity, pass, newuname));
	}
}
