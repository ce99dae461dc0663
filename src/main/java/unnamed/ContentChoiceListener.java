/*
 * Handles a pick in a choice dialog built over an ActionMenu, with choices holding the shown
 * labels.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client168650.ContentShowActivity;

public final class ContentChoiceListener implements DialogInterface.OnClickListener {
    private ContentShowActivity activity;
    private ActionMenu loadResult;
    private  CharSequence[] choices;

    public ContentChoiceListener(ContentShowActivity contentshowactivity, ActionMenu contentloadresult, CharSequence acharsequence[]) {
        activity = contentshowactivity;
        loadResult = contentloadresult;
        choices = acharsequence;
    }

    /**
     * With three actions, indices 0 to 2 go to ActionHandler.handle, and index 3 starts
     * activity.retryTask on a new thread, but only while loadResult.read is false.
     */
    public final void onClick(DialogInterface dialoginterface, int i) {
        // Indices below the item count map one to one onto loadResult.actions.
        if (i < loadResult.actions.size())
            ActionHandler.handle(activity, loadResult.actions.get(i));
        else if (i == loadResult.actions.size() && !loadResult.read)
            (new Thread(activity.retryTask)).start();
        else {
            CharSequence[] shownChoices = choices;
        }
    }

}
