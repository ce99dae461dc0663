package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.net.URLEncoder;

/**
 * Shared helper of the app: loading and parsing server data, action URLs, images, logging and the
 * statistics hooks.
 */
public class AppHelper {

	public static void log(String msg) {
		log("AppHelper", msg);
	}

	public static void log(String tag, String msg) {
		// Log.d does not accept a null message, so null is logged as the text "null".
		Log.d(tag, msg == null ? "null" : msg);
	}

	// Hooks of statistics module "2"; no SDK is named for it, so they record nothing.
	public static void onCreate(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	/** A page of the list of item (content/List); pageSize 0 = the server's choice. */
	public static ContentLoader loadList(Context ctx, ActionItem item, int page, int pageSize, boolean refresh) throws Exception {
		// For example: server + "/content/List." + pageExt +
		// "?ActionID=12&ZID=0&SourceID=&Page=1&PageSize=0", then extraParams and the session query
		// string. extraParams is appended raw, so it must start with "&".
		String url = LoginSession.getServerUrl(ctx, item.server) + "/content/List." + LoginSession.pageExt + "?ActionID="
				+ item.actionId + "&ZID=" + item.zid + "&SourceID=" + encode(item.sourceId) + "&Page=" + page
				+ "&PageSize=" + pageSize + item.extraParams + LoginSession.getQueryString(ctx);
		ContentLoader result = new ContentLoader();
		// The fourth argument is true only when not refreshing and cacheTime is 0 or more.
		result.parse(HttpFileDownloader.fetch(ctx, url, item.cacheTime, !refresh && item.cacheTime >= 0, true));
		return result;
	}

	/** A page of the replies of a post (content/ReplyList); id may carry "&Kind=1" (forwards) or 2. */
	public static PageResult loadList(Context ctx, String id, int page, boolean refresh) throws Exception {
		PageResult result = new PageResult();
		// id is appended without encoding, so it can carry "&Kind=1" or "&Kind=2". Replies are
		// fetched with cacheTime 0 and the fourth argument false.
		result.parse(HttpFileDownloader.fetch(ctx, LoginSession.getServerUrl(ctx, "") + "/content/ReplyList."
				+ LoginSession.pageExt + "?ID=" + id + "&Page=" + page + LoginSession.getQueryString(ctx), 0, false, true));
		return result;
	}

	/** A detail page (content/Show) of item's server. */
	public static PageResult loadPage(Context ctx, int actionType, int actionId, String pageKey, String extraParams,
			int pageMode, int noOptimize, String contentId, String pageFlag, int imageWidth, ActionItem item,
			boolean refresh) throws Exception {
		// A null item uses the app's own server and cacheTime -1. A null extraParams adds nothing.
		String url = LoginSession.getServerUrl(ctx, item == null ? "" : item.server) + "/content/Show." + LoginSession.pageExt
				+ "?ActionType=" + actionType + "&ActionID=" + actionId + "&PageKey=" + encode(pageKey) + "&Mode="
				+ pageMode + "&NoOptimize=" + noOptimize + "&ContentID=" + encode(contentId) + "&PageFlag="
				+ encode(pageFlag) + "&Width=" + imageWidth + (extraParams == null ? "" : extraParams)
				+ LoginSession.getQueryString(ctx);
		int cacheTime = item == null ? -1 : item.cacheTime;
		PageResult result = new PageResult();
		result.parse(HttpFileDownloader.fetch(ctx, url, cacheTime, !refresh && cacheTime >= 0, true));
		return result;
	}

	/** The items of a list URL the screen built itself (shake results). */
	public static ContentLoader loadItemList(Context ctx, String url, int page, int imageSize, boolean refresh) throws Exception {
		// Any url not starting with "http" is taken as relative to the app's server. url should
		// already hold a '?' query, since the parameters below are appended with '&'.
		if (!url.startsWith("http"))
			url = LoginSession.getServerUrl(ctx, "") + "/" + url;
		ContentLoader result = new ContentLoader();
		result.parse(HttpFileDownloader.fetch(ctx, url + "&Page=" + page + "&ImageSize=" + imageSize
				+ LoginSession.getQueryString(ctx), 0, false, true));
		return result;
	}

	/** The actions of action group groupId (content/ActionItems). */
	public static WeiboListResult fetchItemList(Context ctx, int groupId, boolean refresh, boolean flag) throws Exception {
		WeiboListResult result = new WeiboListResult();
		result.parse(HttpFileDownloader.fetch(ctx, LoginSession.getServerUrl(ctx, "") + "/content/ActionItems."
				+ LoginSession.pageExt + "?GID=" + groupId + LoginSession.getQueryString(ctx), 0, false, true));
		return result;
	}

	/** The one action itemId (content/ActionItem), in actionItem. */
	public static WeiboListResult fetchActionItem(Context ctx, boolean refresh, int itemId) throws Exception {
		WeiboListResult result = new WeiboListResult();
		result.parse(HttpFileDownloader.fetch(ctx, LoginSession.getServerUrl(ctx, "") + "/content/ActionItem."
				+ LoginSession.pageExt + "?ItemID=" + itemId + LoginSession.getQueryString(ctx), 0, false, true));
		return result;
	}

	/**
	 * Runs a link of a web page or of the server's HTML: "actionitems:<gid>", "actionitem:<id>",
	 * "action:<keys>", a Jump.aspx link (with GID: an action group whose id is returned in time),
	 * "img:", "video:", "innerurl:", "down:". Enabled (the page loads it itself) only for a plain
	 * web address.
	 */
	public static ActionInfo parseAction(Context ctx, String url) {
		ActionInfo info = new ActionInfo();
		info.szActionInfo = url;
		if (url.startsWith("actionitems:")) {
			info.type = ActionType.ACTIONITEMS;
			// 12 is the length of "actionitems:"; for example, "actionitems:5" loads group "5".
			new ListLoadTask2(ctx).execute(url.substring(12), false);
		} else if (url.startsWith("actionitem:")) {
			info.type = ActionType.ACTIONITEM;
			// A non-numeric id throws NumberFormatException out of parseAction.
			new SingleItemLoadTask(ctx, Integer.parseInt(url.substring(11))).execute();
		} else if (url.startsWith("action:")) {
			info.type = ActionType.ACTION;
			ActionHandler.handle(ctx, new ActionItem(new ActionUrl(url)));
		} else if (url.indexOf("Jump.aspx?") >= 0) {
			ActionUrl action = new ActionUrl(url);
			info.type = action.gid.equals("") ? ActionType.ACTIONID : ActionType.ACTIONGROUP;
			// time carries the group id, and is empty for a single action. A group is not run
			// here; it is left to the caller.
			info.time = action.gid;
			if (action.gid.equals(""))
				ActionHandler.handle(ctx, new ActionItem(action));
		} else if (url.startsWith("img:")) {
			ctx.startActivity(new Intent().setClassName(ctx, "cn.ralrotra.client168650.ImageViewDialogActivity")
					.putExtra("SourceID", url.substring(4)));
		} else if (url.startsWith("video:") || url.startsWith("innerurl:")) {
			ActionItem item = new ActionItem();
			item.actionType = url.startsWith("video:") ? 17 : 5;
			item.linkUrl = url.substring(url.indexOf(':') + 1);
			ActionHandler.handle(ctx, item);
		} else if (url.startsWith("down:")) {
			ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.substring(5))));
		} else {
			// Any other string runs nothing and is disabled unless it is an http, https or file
			// address.
			info.enabled = url.startsWith("http:") || url.startsWith("https:") || url.startsWith("file:");
		}
		return info;
	}

	/** URL of a picture through the server's resize service; 0 = no limit, "" stays "". */
	public static String buildImageUrl(Context ctx, String url, int width, int height) {
		if (url == null || url.equals(""))
			return "";
		// Width 300 and height 0 give "…/utility/ImageShow.ashx?LimitWidth=300&U=" plus the
		// encoded url and the query string.
		return LoginSession.getServerUrl(ctx, "") + "/utility/ImageShow.ashx?LimitWidth=" + width
				+ (height > 0 ? "&LimitHeight=" + height : "") + "&U=" + encode(url) + LoginSession.getQueryString(ctx);
	}

	public static String buildImageUrl(Context ctx, String url, int width) {
		return buildImageUrl(ctx, url, width, 0);
	}

	public static void showAlert(Activity activity, String title, String msg, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(msg)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	public static ProgressDialog showProgressDialog(Context ctx, CharSequence title, CharSequence msg, boolean cancelable) {
		// The dialog is indeterminate; cancelable decides whether Back dismisses it.
		return ProgressDialog.show(ctx, title, msg, true, cancelable);
	}

	private static String encode(String s) {
		try {
			// UTF-8 is always supported on Java platforms, so the catch does not fire in practice.
			// Null encodes as "".
			return s == null ? "" : URLEncoder.encode(s, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
