/*
 * Sets the full list's title from the loader's HTML title, writing to the shared group title view
 * when the activity is hosted in a group.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client168650.CListFullActivity;
import cn.ralrotra.client168650.ContentActivityGroup;

public final class TitleRefresher implements Runnable {
    private CListFullActivity activity;

    public TitleRefresher(CListFullActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // Does nothing until a load has produced a loader.
        if (this.activity.loader != null) {
            if (!this.activity.inGroup) {
                this.activity.titleText.setText(Html.fromHtml(this.activity.loader.title));
            } else {
                ContentActivityGroup.titleText.setText(Html.fromHtml(this.activity.loader.title));
            }
        }
    }
}
