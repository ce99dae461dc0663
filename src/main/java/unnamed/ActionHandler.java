package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs an action: opens the screen its actionType names (the table below), with the extras
 * "ActionItem" and "InnerMode", plus "DynaID"/"ActionParam" (module page) and "url"/"title" (web
 * and media pages). From an activity the screen is started for result 60234.
 */
public class ActionHandler {
	static final String P = "cn.ralrotra.client168650.";

	// actionType -> screen (00-shared §3): one row per screen that is in the app, in the form
	// SCREENS.put(1, P + "CListActivity");
	public static final HashMap<Integer, String> SCREENS = new HashMap<Integer, String>();
	static {
		SCREENS.put(30, P + "LoginActivity");
		SCREENS.put(31, P + "RegActivity");
		SCREENS.put(32, P + "UserInfoActivity");
		SCREENS.put(33, P + "ManageAccountActivity");
		SCREENS.put(34, P + "ChangeUsernameActivity");
		SCREENS.put(35, P + "ChangePasswordActivity");
		SCREENS.put(36, P + "LocalSettingsActivity");
		SCREENS.put(2, P + "modulepage.ModulePageActivity");
		SCREENS.put(1, P + "CListActivity");
		SCREENS.put(6, P + "CListFullActivity");
		SCREENS.put(7, P + "CListGalleryActivity");
		SCREENS.put(3, P + "PaylistActivity");
		SCREENS.put(4, P + "ContentShowActivity");
		SCREENS.put(8, P + "CListGridActivity");
		SCREENS.put(9, P + "CListGridImgTxtActivity");
		SCREENS.put(10, P + "CommodityDetailPageActivity");
		SCREENS.put(13, P + "PersonDetailPageActivity");
		SCREENS.put(14, P + "WeiboDetailPageActivity");
		SCREENS.put(15, P + "ActionActivity");
		SCREENS.put(23, P + "OptionListActivity");
		SCREENS.put(24, "com.google.zxing.client.android.CaptureActivity");
		SCREENS.put(5, P + "WebActivity");
		SCREENS.put(17, P + "MediaPlayerActivity");
		SCREENS.put(20, P + "HtmlModeActivity");
		SCREENS.put(21, P + "PhoneGap");
		SCREENS.put(22, P + "FileListActivity");
	}

	/** Opens item's screen; nothing for null or type 0; login first when it requires a login. */
	public static void handle(Context ctx, ActionItem item) {
		if (item == null || item.actionType == 0)
			return;
		if (item.requireLogin && LoginSession.loginStr.equals("") && SCREENS.containsKey(30)) {
			item = new ActionItem();
			item.actionType = 30;
		}
		if (!SCREENS.containsKey(item.actionType) && !item.linkUrl.equals("")) {
			ActionItem page = new ActionItem();
			page.actionType = 5;
			page.title = item.title;
			page.linkUrl = item.linkUrl;
			item = page;
		}
		Intent intent = buildIntent(ctx, item, false);
		if (intent == null)
			AppHelper.log("ActionHandler", "no screen for action type " + item.actionType);
		else if (ctx instanceof Activity)
			((Activity) ctx).startActivityForResult(intent, 60234);
		else
			ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/** The intent of item's screen, null when the app has no screen for its type. */
	public static Intent buildIntent(Context ctx, ActionItem item, boolean innerMode) {
		String screen = SCREENS.get(item.actionType);
		if (screen == null)
			return null;
		Intent intent = new Intent().setClassName(ctx, screen);
		intent.putExtra("ActionItem", item);
		intent.putExtra("InnerMode", innerMode);
		intent.putExtra("DynaID", item.actionId);
		intent.putExtra("ActionParam", item.extraParams);
		intent.putExtra("url", item.actionType == 20 && item.linkUrl.equals("") ? LoginSession.getServerUrl(ctx, "") : item.linkUrl);
		intent.putExtra("title", item.title);
		return intent;
	}

	/** A dialog of the titles of the actions that are not hidden; a tap runs that action. */
	public static void showActionMenu(final Activity activity, ArrayList actions) {
		final ArrayList<ActionItem> shown = new ArrayList<ActionItem>();
		for (Object action : actions)
			if (!((ActionItem) action).hidden)
				shown.add((ActionItem) action);
		CharSequence[] titles = new CharSequence[shown.size()];
		for (int i = 0; i < titles.length; i++)
			titles[i] = shown.get(i).title;
		new AlertDialog.Builder(activity).setItems(titles, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				handle(activity, shown.get(which));
			}
		}).show();
	}

	/** Opens url in the app's web page. */
	public static void openWebPage(Activity activity, String title, String url) {
		ActionItem item = new ActionItem();
		item.actionType = 5;
		item.title = title;
		item.linkUrl = url;
		handle(activity, item);
	}
}
