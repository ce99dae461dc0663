/*
 * One bottom tab that inflates chapter_tab into itself and exposes its indicator view and label
 * text so that ContentGroupView can set the title and colors.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client168650.ContentActivityGroup;
import cn.ralrotra.client168650.R;

public final class ChapterItemView extends LinearLayout {
    public  View indicator;
    public  TextView label;

    public ChapterItemView(ContentActivityGroup contentactivitygroup, Context context) {
        super(context);
        inflate(context, R.layout.chapter_tab, this);
        indicator = findViewById(R.id.tab_indicator);
        label = (TextView)findViewById(R.id.tab_label);
    }
}
