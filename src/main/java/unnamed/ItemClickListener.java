package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client168650.CListFullActivity;

/**
 * Handles a choice in a dialog built from an ActionMenu, running an action or reloading the full
 * list.
 */
public final class ItemClickListener implements DialogInterface.OnClickListener {
    private CListFullActivity activity;
    private CharSequence[] items;
    private ActionMenu result;

    public ItemClickListener(CListFullActivity activity, ActionMenu result, CharSequence[] items) {
        this.activity = activity;
        this.result = result;
        this.items = items;
    }

    /**
     * Indexes below the action count run that action; the index equal to the count reloads on a
     * new thread, but only when result.read is false. With 2 actions, which 0 and 1 run actions
     * and which 2 reloads.
     */
    public final void onClick(DialogInterface dialog, int which) {
        if (which < this.result.actions.size()) {
            ActionHandler.handle(this.activity, this.result.actions.get(which));
        } else if (which != this.result.actions.size() || this.result.read) {
            // any other entry, such as Cancel, does nothing
        } else {
            new Thread(CListFullActivity.getLoadTask(this.activity)).start();
        }
    }
}
