/*
 * Loads one content page through AppHelper.loadPage and turns the result into what the activity's
 * WebView and menu show. Guarded by activity.isLoading, run stores the result in
 * activity.pageResult, pushes a history entry and sets the menu items. It then either builds
 * markup in activity.htmlBuilder from pageResult.elements or hands the server's htmlBody to the
 * WebView as is. WebView and title updates are posted to activity.handler as AdapterUpdateTask,
 * LoadDataTask, TitleUpdateTask or inline runnables. These read their data back through this
 * loader's activity field.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import cn.ralrotra.client168650.ContentShowActivity;
import cn.ralrotra.client168650.R;

import java.util.ArrayList;

public final class HtmlLoader implements Runnable {
    final ContentShowActivity activity;
    public HtmlLoader(ContentShowActivity contentshowactivity) {
        activity = contentshowactivity;
    }

    public final void run() {
        try {
            int imageWidth = 0;
            // The whole body is skipped while activity.isLoading is true, so a second run during a
            // load returns without effect.
            if (!activity.isLoading) {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                // Image width is the display width less 40 pixels, so a 720-pixel display gives
                // 680. That value goes to loadPage and to every buildImageUrl call below.
                imageWidth = displaymetrics.widthPixels - 40;
                // Zero arises only when widthPixels is exactly 40, and then 280 is used instead.
                if (imageWidth == 0) {
                    imageWidth = 280;
                }
                AppHelper.log("AppDebug", "screenwidth" + imageWidth + ":");
                // Set before the network call; every exit path below clears it.
                activity.isLoading = true;
                // Only load mode 1 starts a new builder. Any other mode appends this page's markup
                // after whatever the builder already holds.
                if (activity.loadMode == 1) {
                    activity.htmlBuilder = new StringBuilder();
                }
                SharedPreferences sharedpreferences = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
                // Both preferences come from the private "htmlshow" file. NoOptimize defaults to 0
                // and goes straight to loadPage, while ShowImg is read later for each image
                // element.
                int noOptimize = sharedpreferences.getInt("NoOptimize", 0);
                activity.nightMode = sharedpreferences.getBoolean("NightMode", false);
                // The final argument is true only when pageFlag is "1". pageFlag becomes "0" right
                // after, so a following run passes false unless something sets it back.
                activity.pageResult = AppHelper.loadPage(activity, 
                        activity.request.actionType, activity.request.actionId, activity.pageKey, activity.request.extraParams, activity.loadMode, noOptimize, activity.contentId, activity.pageFlag, 
                        imageWidth, activity.request, "1".equals(activity.pageFlag));
                activity.pageFlag = "0";
                // The dialog is dismissed before the status check, so it closes on success and on
                // failure alike.
                activity.progressDialog.dismiss();
                AppHelper.log("AppDebug", "EndLoadingHtml");
                // On failure the result dialog shows and the method returns; isLoading is cleared
                // and history is not pushed.
                if (!activity.pageResult.status.success) {
                    activity.progressDialog.dismiss();
                    activity.isLoading = false;
                    activity.showResultDialog(activity, activity.pageResult.status);
                    return;
                }
                // keepHistory is consumed by this push and then reset, so only the entry for this
                // page carries it.
                activity.history.push(new TextFlag(activity.pageKey, activity.keepHistory, false));
                activity.keepHistory = false;
                activity.reloading = false;
                activity.currentUrl = activity.pageResult.currentUrl;
                activity.contentKey = activity.pageResult.url;
                // flag notes whether any heading, subheading or source div was written, and only
                // then is a 20-pixel spacer added under them.
                boolean flag = false;
                // A non-empty heading also replaces pageResult.title, so the title that
                // AdapterUpdateTask shows is the heading.
                if (!activity.pageResult.heading.equals("")) {
                    activity.pageResult.title = activity.pageResult.heading;
                    activity.htmlBuilder.append("<div style=\"text-align:center;font-size:larger;color:#000000;font-weight:bold\">" + TextUtils.htmlEncode(activity.pageResult.heading) + "</div>");
                    flag = true;
                }
                if (!activity.pageResult.subheading.equals("")) {
                    activity.htmlBuilder.append("<div style=\"text-align:center;font-size:small;color:#cccccc;margin-top:10px;\">" + TextUtils.htmlEncode(activity.pageResult.subheading) + "</div>");
                    flag = true;
                }
                if (!activity.pageResult.sourceText.equals("")) {
                    activity.htmlBuilder.append("<div style=\"text-align:center;font-size:small;color:#cccccc;\">" + activity.getString(R.string.content_source) + ":" + TextUtils.htmlEncode(activity.pageResult.sourceText) + "</div>");
                    flag = true;
                }
                if (flag) {
                    activity.htmlBuilder.append("<div style='height:20px;'></div>");
                }
                // hasHtmlContent is only ever set true in this method and never reset, so a value
                // left from an earlier page carries over.
                if (!activity.pageResult.htmlBody.equals("")) {
                    activity.hasHtmlContent = true;
                }
                // actionItems refers to the same list as pageResult.menuItems, so the entry
                // inserted below also appears in pageResult.menuItems.
                activity.actionItems = activity.pageResult.menuItems;
                // Without HTML content, a type-101 entry titled page_options goes first, so menu
                // items [A, B] become [options, A, B].
                if (!activity.hasHtmlContent) {
                    ActionItem actionitem = new ActionItem();
                    actionitem.type = 101;
                    actionitem.title = activity.getString(R.string.page_options);
                    activity.actionItems.add(0, actionitem);
                }
                // This is posted after the list is complete, so the adapter it sets includes the
                // inserted entry.
                activity.handler.post(new AdapterUpdateTask(this));
                activity.contentUrl = activity.pageResult.url;
                // An empty htmlBody means the page is built here from pageResult.elements;
                // otherwise the server's htmlBody is loaded directly.
                if (activity.pageResult.htmlBody.equals("")) {
                    activity.pageFlag = "";
                    // The WebView is only touched inside runnables posted to activity.handler,
                    // never directly from run.
                    activity.handler.post(new Runnable() { public void run() {
                    activity.webView.getSettings().setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.NORMAL);
                    activity.webView.getSettings().setUseWideViewPort(false);
                    } });
                    ArrayList arraylist = activity.pageResult.elements;
                    int k = arraylist.size();
                    for (int l = 0; l < k; l++) {
                        ContentElement contentelement = (ContentElement)arraylist.get(l);
                        // Each element becomes one div when block is set, or one span otherwise.
                        // Its style attribute stays open for the optional color declarations until
                        // the closing quote and bracket below. After the switch, strong is closed
                        // first, then the div or span.
                        if (contentelement.block)
                            activity.htmlBuilder.append("<div style=\"");
                        else
                            activity.htmlBuilder.append("<span style=\"");
                        if (!contentelement.textColor.equals(""))
                            activity.htmlBuilder.append("color:" + TextUtils.htmlEncode(contentelement.textColor) + ";");
                        if (!contentelement.backgroundColor.equals(""))
                            activity.htmlBuilder.append("background-color:" + TextUtils.htmlEncode(contentelement.backgroundColor) + ";");
                        activity.htmlBuilder.append("\">");
                        if (contentelement.bold)
                            activity.htmlBuilder.append("<strong>");
                        // Types not listed here add nothing between the tags, leaving an empty
                        // styled div or span.
                        switch (contentelement.type) {
                        case 0:
                            // Text is encoded first, then CRLF becomes <br/> and spaces become
                            // &nbsp;, so the layout keeps line breaks and runs of spaces.
                            activity.htmlBuilder.append(TextUtils.htmlEncode(contentelement.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;"));
                            break;

                        case 2:
                            // ShowImg defaults to 1. With 1, the img: link wraps an image resized
                            // through buildImageUrl, while the link itself keeps the unresized
                            // imageUrl. Any other value shows the content_image label in corner
                            // brackets.
                            if (sharedpreferences.getInt("ShowImg", 1) == 1) {
                                activity.htmlBuilder.append("<a href=\"img:" + TextUtils.htmlEncode(contentelement.imageUrl) + "\"><img src=\"" + TextUtils.htmlEncode(AppHelper.buildImageUrl(activity, contentelement.imageUrl, imageWidth)) + "\"/></a>");
                            } else {
                                activity.htmlBuilder.append("<a href=\"img:" + TextUtils.htmlEncode(contentelement.imageUrl) + "\">\u3010" + activity.getString(R.string.content_image) + "\u3011</a>");
                            }
                            break;

                        // Case 3 works like case 2, but the image or placeholder links to link:
                        // plus the target instead of to the image.
                        case 3:
                            activity.htmlBuilder.append("<a href=\"link:" + TextUtils.htmlEncode(contentelement.target) + "\">");
                            if (sharedpreferences.getInt("ShowImg", 1) == 1) {
                                activity.htmlBuilder.append("<img src=\"" + TextUtils.htmlEncode(AppHelper.buildImageUrl(activity, contentelement.imageUrl, imageWidth)) + "\"/> ");
                            } else {
                                activity.htmlBuilder.append("\u3010" + activity.getString(R.string.content_image) + "\u3011");
                            }
                            activity.htmlBuilder.append("</a>");
                            break;

                        // A text link with the same encoding and line and space handling as case
                        // 0.
                        case 1:
                            activity.htmlBuilder.append("<a href=\"link:" + TextUtils.htmlEncode(contentelement.target) + "\">");
                            activity.htmlBuilder.append(TextUtils.htmlEncode(contentelement.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;"));
                            activity.htmlBuilder.append("</a>");
                            break;

                        // Only the content_link label is shown, and the element's text is not
                        // used.
                        case 4:
                            activity.htmlBuilder.append("<a href=\"link:" + TextUtils.htmlEncode(contentelement.target) + "\">\u3010" + activity.getString(R.string.content_link) + "\u3011</a>");
                            break;

                        // The same down: link as case 7, plus a trailing line break.
                        case 5:
                            activity.htmlBuilder.append("<a href=\"down:" + TextUtils.htmlEncode(contentelement.target) + "\">");
                            activity.htmlBuilder.append(TextUtils.htmlEncode(contentelement.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;"));
                            activity.htmlBuilder.append("</a>");
                            activity.htmlBuilder.append("<br />");
                            break;

                        // A video: link around the element text.
                        case 6:
                            activity.htmlBuilder.append("<a href=\"video:" + TextUtils.htmlEncode(contentelement.target) + "\">");
                            activity.htmlBuilder.append(TextUtils.htmlEncode(contentelement.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;"));
                            activity.htmlBuilder.append("</a>");
                            break;

                        // Cases -5, -4 and 8 write nothing when target is empty. Otherwise they
                        // differ only in link prefix, and their images use imageUrl as given
                        // rather than resized through buildImageUrl.
                        case -5: 
                            if (!contentelement.target.equals("")) {
                                activity.htmlBuilder.append("<a href=\"actionitem:" + TextUtils.htmlEncode(contentelement.target) + "\">");
                                if (!contentelement.imageUrl.equals("")) {
                                    activity.htmlBuilder.append("<img src=\"" + TextUtils.htmlEncode(contentelement.imageUrl) + "\"/> </a>");
                                } else {
                                    activity.htmlBuilder.append(TextUtils.htmlEncode(contentelement.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
                                }
                            }
                            break;

                        case -4:
                            if (!contentelement.target.equals("")) {
                                activity.htmlBuilder.append("<a href=\"actionitems:" + TextUtils.htmlEncode(contentelement.target) + "\">");
                                if (!contentelement.imageUrl.equals("")) {
                                    activity.htmlBuilder.append("<img src=\"" + TextUtils.htmlEncode(contentelement.imageUrl) + "\"/> </a>");
                                } else {
                                    activity.htmlBuilder.append(TextUtils.htmlEncode(contentelement.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
                                }
                            }
                            break;

                        // A centered action: link that shows the text when imageUrl is empty, and
                        // otherwise the image resized to imageWidth.
                        case -3:
                            activity.htmlBuilder.append("<center><a href=\"action:" + TextUtils.htmlEncode(contentelement.target) + "\">");
                            if (contentelement.imageUrl.equals("")) {
                                activity.htmlBuilder.append(TextUtils.htmlEncode(contentelement.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;"));
                            } else {
                                activity.htmlBuilder.append("<img src=\"" + TextUtils.htmlEncode(AppHelper.buildImageUrl(activity, contentelement.imageUrl, imageWidth)) + "\"/> ");
                            }
                            activity.htmlBuilder.append("</a></center>");
                            break;

                        // navTarget is turned into a string for the nav: link.
                        case -1:
                            activity.htmlBuilder.append("<a href=\"nav:" + TextUtils.htmlEncode(String.valueOf(contentelement.navTarget)) + "\">");
                            activity.htmlBuilder.append(TextUtils.htmlEncode(contentelement.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;"));
                            activity.htmlBuilder.append("</a>");
                            break;

                        case -2:
                            activity.htmlBuilder.append("<hr style=\"border:1px solid black\"/>");
                            break;

                        case 7:
                            activity.htmlBuilder.append("<a href=\"down:" + TextUtils.htmlEncode(contentelement.target) + "\">");
                            activity.htmlBuilder.append(TextUtils.htmlEncode(contentelement.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;"));
                            activity.htmlBuilder.append("</a>");
                            break;

                        case 8:
                            if (!contentelement.target.equals("")) {
                                activity.htmlBuilder.append("<a href=\"innerurl:" + TextUtils.htmlEncode(contentelement.target) + "\">");
                                if (!contentelement.imageUrl.equals("")) {
                                    activity.htmlBuilder.append("<img src=\"" + TextUtils.htmlEncode(contentelement.imageUrl) + "\"/> </a>");
                                } else {
                                    activity.htmlBuilder.append(TextUtils.htmlEncode(contentelement.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
                                }
                            }
                            break;

                        }
                        if (contentelement.bold)
                            activity.htmlBuilder.append("</strong>");
                        if (contentelement.block)
                            activity.htmlBuilder.append("</div>");
                        else
                            activity.htmlBuilder.append("</span>");
                    }

                    // This is posted only after the loop, so LoadDataTask sees the finished
                    // markup. isLoading is cleared right after posting, before the WebView has
                    // loaded anything.
                    activity.handler.post(new LoadDataTask(this));
                    activity.isLoading = false;
                } else{
                    // Relative references in the server HTML resolve against pageResult.url, or
                    // against LoginSession.getServerUrl when that URL is empty.
                    String pageUrl = activity.pageResult.url;
                    if (pageUrl.equals(""))
                        pageUrl = LoginSession.getServerUrl(activity, "");
                    // A final copy is needed so the anonymous runnable can capture it.
                    final String baseUrl = pageUrl;
                    activity.handler.post(new Runnable() { public void run() {
                    activity.webView.getSettings().setSupportZoom(false);
                    activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
                    activity.webView.getSettings().setSupportMultipleWindows(false);
                    activity.webView.getSettings().setUseWideViewPort(false);
                    activity.webView.getSettings().setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.NORMAL);
                    // Images from the network are blocked for this load.
                    activity.webView.getSettings().setBlockNetworkImage(true);
                    // pageResult is read when the runnable runs, not when it is posted.
                    activity.webView.loadDataWithBaseURL(baseUrl, activity.pageResult.htmlBody, "text/html", "utf-8", "");
                    } });
                    activity.hasHtmlContent = true;
                    // AdapterUpdateTask was already posted above, so in this path both tasks run
                    // in posting order and TitleUpdateTask sets the title last.
                    activity.handler.post(new TitleUpdateTask(this));
                    activity.isLoading = false;
                    return;
                }
            }
        } catch (Exception e) {
            // Any exception clears isLoading and closes the dialog so that a later run can start,
            // and no result dialog is shown on this path.
            e.printStackTrace();
            activity.isLoading = false;
            activity.progressDialog.dismiss();
        }
    }
}
