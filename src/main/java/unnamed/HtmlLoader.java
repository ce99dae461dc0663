package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import cn.ralrotra.client168650.ContentShowActivity;

import java.util.ArrayList;

/**
 * Background task that loads a page and either turns its elements into HTML or feeds the returned
 * HTML body straight to the WebView.
 */
public final class HtmlLoader implements Runnable {
    final ContentShowActivity activity;
    public HtmlLoader(ContentShowActivity contentshowactivity) {
        activity = contentshowactivity;
    }

    public final void run() {
        try {
            int i = 0;
            // isLoading guards against two loads running at once; a call made during a load does
            // nothing.
            if (!activity.isLoading) {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                // Image width is the screen width minus 40 px, for example 720 becomes 680; if
                // that comes out as zero, 280 is used instead.
                i = displaymetrics.widthPixels - 40;
                if (i == 0) {
                    i = 280;
                }
                AppHelper.log("AppDebug", (new StringBuilder("screenwidth")).append(i).append(":").toString());
                // Set before the network call; every exit path below clears it.
                activity.isLoading = true;
                // Only mode 1 starts a fresh buffer; other modes keep appending to the existing
                // HTML.
                if (activity.loadMode == 1) {
                    activity.htmlBuilder = new StringBuilder();
                }
                SharedPreferences sharedpreferences = activity.getSharedPreferences("htmlshow", 0);
                int j = sharedpreferences.getInt("NoOptimize", 0);
                activity.nightMode = sharedpreferences.getBoolean("NightMode", false);
                activity.pageResult = AppHelper.loadPage(activity, 
                        activity.request.actionType, activity.request.actionId, activity.pageKey, activity.request.extraParams, activity.loadMode, j, activity.contentId, activity.pageFlag, 
                        i, activity.request, "1".equals(activity.pageFlag));
                // Reset right after use, so only the first load after the flag is set passes true.
                activity.pageFlag = "0";
                activity.progressDialog.dismiss();
                AppHelper.log("AppDebug", "EndLoadingHtml");
                // On failure the result dialog shows and the method returns; isLoading is cleared
                // and history is not pushed.
                if (!activity.pageResult.status.success) {
                    activity.progressDialog.dismiss();
                    activity.isLoading = false;
                    ActionMenu contentloadresult = activity.pageResult.status;
                    activity.showResultDialog(activity, contentloadresult);
                    return;
                }
                // History is pushed only for a successful load, with the keepHistory value that
                // was current, which is then cleared.
                activity.history.push(new TextFlag(activity.pageKey, activity.keepHistory, false));
                activity.keepHistory = false;
                activity.reloading = false;
                activity.currentUrl = activity.pageResult.currentUrl;
                activity.contentKey = activity.pageResult.url;
                boolean flag = false;
                // A heading, if present, also becomes the page title shown in the title bar.
                if (!activity.pageResult.heading.equals("")) {
                    activity.pageResult.title = activity.pageResult.heading;
                    StringBuilder stringbuilder = activity.htmlBuilder;
                    // All server text is HTML-encoded before it goes into the markup.
                    String s = (new StringBuilder("<div style=\"text-align:center;font-size:larger;color:#000000;font-weight:bold\">")).append(TextUtils.htmlEncode(activity.pageResult.heading)).append("</div>").toString();
                    stringbuilder.append(s);
                    flag = true;
                }
                if (!activity.pageResult.subheading.equals("")) {
                    StringBuilder stringbuilder1 = activity.htmlBuilder;
                    String s1 = (new StringBuilder("<div style=\"text-align:center;font-size:small;color:#cccccc;margin-top:10px;\">")).append(TextUtils.htmlEncode(activity.pageResult.subheading)).append("</div>").toString();
                    stringbuilder1.append(s1);
                    flag = true;
                }
                if (!activity.pageResult.sourceText.equals("")) {
                    StringBuilder stringbuilder2 = activity.htmlBuilder;
                    String s2 = (new StringBuilder("<div style=\"text-align:center;font-size:small;color:#cccccc;\">")).append(activity.getString(0x7f070035)).append(":").append(TextUtils.htmlEncode(activity.pageResult.sourceText)).append("</div>").toString();
                    stringbuilder2.append(s2);
                    flag = true;
                }
                // One 20 px spacer follows the header block, and only when at least one header
                // line was written.
                if (flag) {
                    activity.htmlBuilder.append("<div style='height:20px;'></div>");
                }
                if (!activity.pageResult.htmlBody.equals("")) {
                    activity.hasHtmlContent = true;
                }
                activity.actionItems = activity.pageResult.menuItems;
                // With no HTML body, an item of type 101 goes in at the front of the action list.
                if (!activity.hasHtmlContent) {
                    ActionItem actionitem = new ActionItem();
                    actionitem.type = 101;
                    actionitem.title = activity.getString(cn.ralrotra.client168650.R.string.page_options);
                    activity.actionItems.add(0, actionitem);
                }
                // Title and adapter changes are posted to the handler, because views may only be
                // touched there.
                activity.handler.post(new AdapterUpdateTask(this));
                activity.contentUrl = activity.pageResult.url;
                // An empty body means the page is built here from elements; otherwise the server's
                // HTML is shown as is.
                if (activity.pageResult.htmlBody.equals("")) {
                    activity.pageFlag = "";
                    activity.handler.post(new Runnable() { public void run() {
                    activity.webView.getSettings().setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.NORMAL);
                    activity.webView.getSettings().setUseWideViewPort(false);
                    } });
                    ArrayList arraylist = activity.pageResult.elements;
                    int k = arraylist.size();
                    for (int l = 0; l < k; l++) {
                        ContentElement contentelement = (ContentElement)arraylist.get(l);
                        // Each element is wrapped in a div when it is a block, or a span when
                        // inline, with its colours as inline style.
                        if (contentelement.block)
                            activity.htmlBuilder.append("<div style=\"");
                        else
                            activity.htmlBuilder.append("<span style=\"");
                        if (!contentelement.textColor.equals(""))
                            activity.htmlBuilder.append((new StringBuilder("color:")).append(TextUtils.htmlEncode(contentelement.textColor)).append(";").toString());
                        if (!contentelement.backgroundColor.equals(""))
                            activity.htmlBuilder.append((new StringBuilder("background-color:")).append(TextUtils.htmlEncode(contentelement.backgroundColor)).append(";").toString());
                        activity.htmlBuilder.append("\">");
                        if (contentelement.bold)
                            activity.htmlBuilder.append("<strong>");
                        // Each case writes its own inner markup; an unknown type leaves only the
                        // empty wrapper.
                        switch (contentelement.type) {
                        case 0:
                            StringBuilder stringbuilder17 = activity.htmlBuilder;
                            // Text is encoded first, then CRLF becomes <br/> and spaces become
                            // &nbsp;, so the layout keeps line breaks and runs of spaces.
                            String s16 = TextUtils.htmlEncode(contentelement.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;");
                            stringbuilder17.append(s16);
                            break;

                        case 2:
                            // ShowImg defaults to 1, meaning images are shown; any other value
                            // shows a bracketed text placeholder that still links to the image.
                            if (sharedpreferences.getInt("ShowImg", 1) == 1) {
                                String s12 = contentelement.imageUrl;
                                StringBuilder stringbuilder13 = activity.htmlBuilder;
                                // Images load through the resize service at the computed width,
                                // with the session's auth query string appended.
                                String s14 = (new StringBuilder("<a href=\"img:")).append(TextUtils.htmlEncode(contentelement.imageUrl)).append("\"><img src=\"").append(TextUtils.htmlEncode(AppHelper.buildImageUrl(activity, s12, i))).append("\"/>").append("</a>").toString();
                                stringbuilder13.append(s14);
                            } else {
                                StringBuilder stringbuilder14 = activity.htmlBuilder;
                                String s15 = (new StringBuilder("<a href=\"img:")).append(TextUtils.htmlEncode(contentelement.imageUrl)).append("\">").append("\u3010").append(activity.getString(0x7f070036)).append("\u3011").append("</a>").toString();
                                stringbuilder14.append(s15);
                            }
                            break;

                        case 3:
                            int i1 = sharedpreferences.getInt("ShowImg", 1);
                            String s17 = contentelement.imageUrl;
                            StringBuilder stringbuilder18 = activity.htmlBuilder;
                            // The link opens before the image-or-placeholder branch and closes
                            // after it, so both forms are clickable.
                            String s19 = (new StringBuilder("<a href=\"link:")).append(TextUtils.htmlEncode(contentelement.target)).append("\">").toString();
                            stringbuilder18.append(s19);
                            if (i1 == 1) {
                                StringBuilder stringbuilder20 = activity.htmlBuilder;
                                String s21 = (new StringBuilder("<img src=\"")).append(TextUtils.htmlEncode(AppHelper.buildImageUrl(activity, s17, i))).append("\"/> ").toString();
                                stringbuilder20.append(s21);
                            } else {
                                StringBuilder stringbuilder21 = activity.htmlBuilder;
                                String s22 = (new StringBuilder("\u3010")).append(activity.getString(0x7f070036)).append("\u3011").toString();
                                stringbuilder21.append(s22);
                            }
                            activity.htmlBuilder.append("</a>");
                            break;

                        case 1:
                            StringBuilder stringbuilder8 = activity.htmlBuilder;
                            String s6 = (new StringBuilder("<a href=\"link:")).append(TextUtils.htmlEncode(contentelement.target)).append("\">").toString();
                            stringbuilder8.append(s6);
                            StringBuilder stringbuilder9 = activity.htmlBuilder;
                            String s7 = TextUtils.htmlEncode(contentelement.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;");
                            stringbuilder9.append(s7);
                            activity.htmlBuilder.append("</a>");
                            break;

                        case 4:
                            StringBuilder stringbuilder2 = activity.htmlBuilder;
                            String s = (new StringBuilder("<a href=\"link:")).append(TextUtils.htmlEncode(contentelement.target)).append("\">").append("\u3010").append(activity.getString(0x7f07003d)).append("\u3011").append("</a>").toString();
                            stringbuilder2.append(s);
                            break;

                        case 5:
                            StringBuilder stringbuilder3 = activity.htmlBuilder;
                            String s2 = (new StringBuilder("<a href=\"down:")).append(TextUtils.htmlEncode(contentelement.target)).append("\">").toString();
                            stringbuilder3.append(s2);
                            StringBuilder stringbuilder4 = activity.htmlBuilder;
                            String s3 = TextUtils.htmlEncode(contentelement.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;");
                            stringbuilder4.append(s3);
                            activity.htmlBuilder.append("</a>");
                            activity.htmlBuilder.append("<br />");
                            break;

                        case 6:
                            StringBuilder stringbuilder11 = activity.htmlBuilder;
                            String s9 = (new StringBuilder("<a href=\"video:")).append(TextUtils.htmlEncode(contentelement.target)).append("\">").toString();
                            stringbuilder11.append(s9);
                            StringBuilder stringbuilder12 = activity.htmlBuilder;
                            String s10 = TextUtils.htmlEncode(contentelement.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;");
                            stringbuilder12.append(s10);
                            activity.htmlBuilder.append("</a>");
                            break;

                        case -5: 
                            // Element types -5, -4 and 8 write nothing when the target is empty.
                            if (!contentelement.target.equals("")) {
                                StringBuilder stringbuilder22 = activity.htmlBuilder;
                                String s23 = (new StringBuilder("<a href=\"actionitem:")).append(TextUtils.htmlEncode(contentelement.target)).append("\">").toString();
                                stringbuilder22.append(s23);
                                if (!contentelement.imageUrl.equals("")) {
                                    StringBuilder stringbuilder23 = activity.htmlBuilder;
                                    // These images use the raw URL, not the resize service, and
                                    // the image string itself closes the anchor.
                                    String s25 = (new StringBuilder("<img src=\"")).append(TextUtils.htmlEncode(contentelement.imageUrl)).append("\"/> ").append("</a>").toString();
                                    stringbuilder23.append(s25);
                                } else {
                                    StringBuilder stringbuilder24 = activity.htmlBuilder;
                                    String s27 = TextUtils.htmlEncode(contentelement.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;");
                                    s27 = (new StringBuilder(String.valueOf(s27))).append("</a>").toString();
                                    stringbuilder24.append(s27);
                                }
                            }
                            break;

                        case -4:
                            if (!contentelement.target.equals("")) {
                                StringBuilder stringbuilder25 = activity.htmlBuilder;
                                String s29 = (new StringBuilder("<a href=\"actionitems:")).append(TextUtils.htmlEncode(contentelement.target)).append("\">").toString();
                                stringbuilder25.append(s29);
                                if (!contentelement.imageUrl.equals("")) {
                                    StringBuilder stringbuilder26 = activity.htmlBuilder;
                                    String s31 = (new StringBuilder("<img src=\"")).append(TextUtils.htmlEncode(contentelement.imageUrl)).append("\"/> ").append("</a>").toString();
                                    stringbuilder26.append(s31);
                                } else {
                                    StringBuilder stringbuilder27 = activity.htmlBuilder;
                                    String s33 = TextUtils.htmlEncode(contentelement.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;");
                                    s33 = (new StringBuilder(String.valueOf(s33))).append("</a>").toString();
                                    stringbuilder27.append(s33);
                                }
                            }
                            break;

                        case -3:
                            StringBuilder stringbuilder28 = activity.htmlBuilder;
                            String s35 = (new StringBuilder("<center><a href=\"action:")).append(TextUtils.htmlEncode(contentelement.target)).append("\">").toString();
                            stringbuilder28.append(s35);
                            if (contentelement.imageUrl.equals("")) {
                                StringBuilder stringbuilder29 = activity.htmlBuilder;
                                String s37 = TextUtils.htmlEncode(contentelement.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;");
                                stringbuilder29.append(s37);
                            } else {
                                StringBuilder stringbuilder30 = activity.htmlBuilder;
                                String s38 = (new StringBuilder("<img src=\"")).append(TextUtils.htmlEncode(AppHelper.buildImageUrl(activity, contentelement.imageUrl, i))).append("\"/> ").toString();
                                stringbuilder30.append(s38);
                            }
                            StringBuilder stringbuilder31 = activity.htmlBuilder;
                            String s40 = "</a></center>";
                            stringbuilder31.append(s40);
                            break;

                        case -1:
                            StringBuilder stringbuilder5 = activity.htmlBuilder;
                            // navTarget is turned into a string before encoding, so non-string
                            // targets still produce a valid href.
                            String s4 = (new StringBuilder("<a href=\"nav:")).append(TextUtils.htmlEncode(String.valueOf(contentelement.navTarget))).append("\">").toString();
                            stringbuilder5.append(s4);
                            StringBuilder stringbuilder6 = activity.htmlBuilder;
                            String s5 = TextUtils.htmlEncode(contentelement.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;");
                            stringbuilder6.append(s5);
                            stringbuilder6.append("</a>");
                            break;

                        case -2:
                            activity.htmlBuilder.append("<hr style=\"border:1px solid black\"/>");
                            break;

                        case 7:
                            StringBuilder stringbuilder14 = activity.htmlBuilder;
                            String s12x = (new StringBuilder("<a href=\"down:")).append(TextUtils.htmlEncode(contentelement.target)).append("\">").toString();
                            stringbuilder14.append(s12x);
                            StringBuilder stringbuilder15 = activity.htmlBuilder;
                            String s13 = TextUtils.htmlEncode(contentelement.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;");
                            stringbuilder15.append(s13);
                            activity.htmlBuilder.append("</a>");
                            break;

                        case 8:
                            if (!contentelement.target.equals("")) {
                                StringBuilder stringbuilder36 = activity.htmlBuilder;
                                String s23 = (new StringBuilder("<a href=\"innerurl:")).append(TextUtils.htmlEncode(contentelement.target)).append("\">").toString();
                                stringbuilder36.append(s23);
                                if (!contentelement.imageUrl.equals("")) {
                                    StringBuilder stringbuilder23 = activity.htmlBuilder;
                                    String s25 = (new StringBuilder("<img src=\"")).append(TextUtils.htmlEncode(contentelement.imageUrl)).append("\"/> ").append("</a>").toString();
                                    stringbuilder23.append(s25);
                                } else {
                                    StringBuilder stringbuilder24 = activity.htmlBuilder;
                                    String s27 = TextUtils.htmlEncode(contentelement.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;");
                                    s27 = (new StringBuilder(String.valueOf(s27))).append("</a>").toString();
                                    stringbuilder24.append(s27);
                                }
                            }
                            break;

                        }
                        // Closing tags mirror the opening ones in reverse order: strong first,
                        // then div or span.
                        if (contentelement.bold)
                            activity.htmlBuilder.append("</strong>");
                        if (contentelement.block)
                            activity.htmlBuilder.append("</div>");
                        else
                            activity.htmlBuilder.append("</span>");
                    }

                    // The finished HTML is loaded through the handler, which keeps the WebView
                    // call off this worker thread.
                    activity.handler.post(new LoadDataTask(this));
                    activity.isLoading = false;
                } else{
                    String s8 = activity.pageResult.url;
                    // An empty page URL falls back to a session URL built from an empty path,
                    // which becomes the base for relative links.
                    if (s8.equals(""))
                        s8 = LoginSession.getServerUrl(activity, "");
                    final String baseUrl = s8;
                    activity.handler.post(new Runnable() { public void run() {
                    activity.webView.getSettings().setSupportZoom(false);
                    activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
                    activity.webView.getSettings().setSupportMultipleWindows(false);
                    activity.webView.getSettings().setUseWideViewPort(false);
                    activity.webView.getSettings().setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.NORMAL);
                    // Network images are blocked at first for server HTML.
                    activity.webView.getSettings().setBlockNetworkImage(true);
                    WebView webview = activity.webView;
                    String s11 = activity.pageResult.htmlBody;
                    webview.loadDataWithBaseURL(baseUrl, s11, "text/html", "utf-8", "");
                    } });
                    activity.hasHtmlContent = true;
                    activity.handler.post(new TitleUpdateTask(this));
                    activity.isLoading = false;
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.isLoading = false;
            activity.progressDialog.dismiss();
        }
    }
}
