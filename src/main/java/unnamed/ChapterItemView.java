package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client168650.ContentActivityGroup;

/**
 * A single tab in the group's bottom bar: a text label with a coloured indicator view.
 */
public final class ChapterItemView extends LinearLayout {
    public  View indicator;
    public  TextView label;

    public ChapterItemView(ContentActivityGroup contentactivitygroup, Context context) {
        super(context);
        // Must inflate before the lookups, or indicator and label would be null.
        inflate(context, 0x7f030055, this);
        indicator = findViewById(0x7f090122);
        label = (TextView)findViewById(0x7f090121);
    }
}
