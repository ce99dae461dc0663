package unnamed;

import android.text.Html;
import android.widget.TextView;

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
            loader.activity.menuBar.setlistAdapter(loader.activity, loader.activity.actionItems);
            TextView textview1 = loader.activity.titleText;
            String s1 = loader.activity.pageResult.title;
            textview1.setText(s1);
        } else {
            ContentActivityGroup.menuBar.setlistAdapter(loader.activity, loader.activity.actionItems);
            TextView textview = ContentActivityGroup.titleText;
            String s = loader.activity.pageResult.title;
            // Only the group title is parsed as HTML; the standalone title at 676 is set as plain
            // text.
            textview.setText(Html.fromHtml(s));
        }
    }
}
