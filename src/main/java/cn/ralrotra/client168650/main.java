package cn.ralrotra.client168650;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.ralrotra.client168650.modulepage.ModulePageActivity;
import unnamed.LoginSession;

/**
 * The launcher screen: restores the saved login, starts the background check when it is on, and
 * shows the home page. It stays at the bottom of the task, so going home from any depth reaches
 * onNewIntent, where "RELOAD" reloads the home content.
 */
public class main extends ModulePageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Restored before startCheckService, which treats an empty string as logged out.
		LoginSession.loginStr = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		// the home page is the module page of the configured DynaID
		getIntent().putExtra("DynaID", Integer.parseInt(getString(R.string.home_dynaid)));
		// The DynaID extra is put in the intent before the base onCreate runs.
		super.onCreate(savedInstanceState);
		startCheckService();

		initView();
		leftLayout.setVisibility(View.GONE);
		titlebar.setVisibility(View.VISIBLE);
		titleText.setText(R.string.app_name);
		btn_menu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				menuBar.toggle();
			}
		});
		menuBar.setListAdapter(this, null);
	}

	/** As BootReceiver does at boot: with notifications on and a login, the chosen service runs. */
	private void startCheckService() {
		SharedPreferences settings = getSharedPreferences("cn.ralrotra.client168650_preferences", Context.MODE_PRIVATE);
		// A saved user choice wins; the resource value "1" only sets the default while nothing is
		// saved.
		boolean bgnotification = settings.getBoolean("bgnotification", getString(R.string.defaultnotice).equals("1"));
		if (!bgnotification || LoginSession.loginStr.equals(""))
			return;
		// Push type "socket" selects the push service; any other value selects the check service.
		// Both are started by class name.
		String service = getString(R.string.pushtype).equals("socket") ? "cn.ralrotra.push.TuisongService"
				: "cn.ralrotra.client168650.CheckNewService";
		if (!isServiceRunning(this, service))
			startService(new Intent().setClassName(this, service));
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for every running service, and a match needs the full class name.
		for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (info.service.getClassName().equals(className))
				return true;
		}
		return false;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false))
			reload();
		menuBar.refresh();
	}

	@Override
	protected void onResume() {
		super.onResume();
		menuBar.refresh();
	}

	/** A login (RESULT_OK) or a logout (1) below home changed the session: home reloads and stays. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other results and request codes go on to the module page's own handling.
		if (requestCode == 60234 && (resultCode == RESULT_OK || resultCode == 1)) {
			reload();
			menuBar.refresh();
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/** Loads the home content again, after the login state changed. */
	void reload() {
		ReloadAll();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 keeps a held Back key from stacking up dialogs.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			new AlertDialog.Builder(this)
			.setIcon(R.drawable.alert_icon)
			.setTitle(R.string.AlertDialog_Tip)
			.setMessage(R.string.AlertDialog_ExitConfirm)
			.setPositiveButton(R.string.AlertDialog_Confirm, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Confirming leaves it to the application's cleanup to close the app.
					MyApplication.instance.cleanup();
				}
			})
			.setNegativeButton(R.string.AlertDialog_Cancel, null)
			.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
