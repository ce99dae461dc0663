/*
 * Confirm handler of an exit dialog: it sets RESULT_OK on the owner's activity, runs the
 * application's cleanup, then ends the process with System.exit(0), so anything after that call
 * never runs.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client168650.MyApplication;

final class ExitConfirmListener implements DialogInterface.OnClickListener {

    private ExitDialogOwner owner;

    ExitConfirmListener(ExitDialogOwner o) {
        owner = o;
    }

    public final void onClick(DialogInterface dialog, int which) {
        owner.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.cleanup();
        System.exit(0);
    }
}
