/*
 * Builds the change-password screen. It inflates the form into itself and sets up the activity's
 * title bar with back, menu and touch listeners. It then attaches a submit listener that holds
 * both password fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client168650.ChangePasswordActivity;
import cn.ralrotra.client168650.R;

public final class ChangePasswordLayout extends RelativeLayout
{
	final ChangePasswordActivity activity;
	public ChangePasswordLayout(ChangePasswordActivity activity,Context context)
	{
		super(context);
		this.activity = activity;
		LayoutInflater.from(context).inflate(R.layout.layout_change, this);//加载标准的布局文件
		// Runs right after inflation and before any of the activity's title-bar fields
		// (leftLayout, titlebar, btn_left, btn_menu, menuBar, titleText) are used below.
		activity.initView();
		
		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
		
		activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.back_icon));
		activity.btn_left.setOnClickListener(new PasswordBackClickListener(this,activity));
		activity.btn_menu.setOnClickListener(new PasswordMenuClickListener(this,activity));
		activity.titlebar.setOnTouchListener(new PasswordTitleTouchListener(this,activity));
		setOnTouchListener(new PasswordLayoutTouchListener(this,activity));
		
		activity.menuBar.setListAdapter(activity, null);
		
		activity.titleText.setText(getResources().getString(R.string.title_password));
		
		EditText oldPasswordInput = (EditText) findViewById(R.id.EditText01);
		EditText newPasswordInput = (EditText) findViewById(R.id.EditText02);
		TextView SubmitButton = (TextView) findViewById(R.id.TextView06);
		// The listener keeps references to the two EditText views and reads their text only when
		// submit is clicked, not at this point.
		SubmitButton.setOnClickListener(new PasswordSubmitClickListener(this,activity,oldPasswordInput,newPasswordInput));
	}
}
