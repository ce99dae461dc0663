package cn.ralrotra.client168650;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ActionHandler;
import unnamed.ActionItem;

/**
 * Opened from a notice of new content: opens what the notice names (ZhuiType, ZhuiID as an
 * action), or the home screen when it names nothing.
 */
public class AlarmAlert extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		ActionItem item = new ActionItem();
		// A missing extra reads as 0. Type 0 means the notice names nothing, so the home screen
		// opens.
		item.actionType = intent.getIntExtra("ZhuiType", 0);
		item.actionId = intent.getIntExtra("ZhuiID", 0);
		if (item.actionType == 0)
		{
			// CLEAR_TOP with SINGLE_TOP reuses a running home screen and closes the screens above
			// it, rather than opening a second one.
			startActivity(new Intent(this, main.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP));
		}
		else
		{
			ActionHandler.handle(this, item);
		}
		// This screen shows nothing and closes right after forwarding.
		finish();
	}
}
