package unnamed;

import android.widget.TextView;

import cn.ralrotra.client168650.ContentActivityGroup;

/**
 * Sets the title after server HTML is loaded: the activity's own, or the group's in a group.
 */
final class TitleUpdateTask implements Runnable {
    private HtmlLoader loader;
    TitleUpdateTask(HtmlLoader htmlloader) {
        loader = htmlloader;
    }

    public final void run() {
        TextView textview = loader.activity.inGroup ? ContentActivityGroup.titleText : loader.activity.titleText;
        textview.setText(loader.activity.pageResult.title);
    }
}
