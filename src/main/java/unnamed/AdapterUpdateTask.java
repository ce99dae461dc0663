package unnamed;

import android.text.Html;

import cn.ralrotra.client168650.ContentActivityGroup;

/**
 * Runs on the handler after a successful load, to refresh the action list and title either in the
 * activity or in the host group.
 */
final class AdapterUpdateTask implements Runnable {
    private HtmlLoader loader;
    AdapterUpdateTask(HtmlLoader htmlloader) {
        loader = htmlloader;
    }

    public final void run() {
        if (!loader.activity.inGroup) {
            loader.activity.menuBar.setListAdapter(loader.activity, loader.activity.actionItems);
            loader.activity.titleText.setText(loader.activity.pageResult.title);
        } else {
            ContentActivityGroup.menuBar.setListAdapter(loader.activity, loader.activity.actionItems);
            // Only the group title is parsed as HTML; the standalone title is set as plain text.
            ContentActivityGroup.titleText.setText(Html.fromHtml(loader.activity.pageResult.title));
        }
    }
}
