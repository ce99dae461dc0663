package unnamed;

import android.widget.TextView;

/**
 * Sets the activity's own title after server HTML is loaded; the group title view is left alone.
 */
final class TitleUpdateTask implements Runnable {
    private HtmlLoader loader;
    TitleUpdateTask(HtmlLoader htmlloader) {
        loader = htmlloader;
    }

    public final void run() {
        TextView textview = loader.activity.titleText;
        String s = loader.activity.pageResult.title;
        textview.setText(s);
    }
}
