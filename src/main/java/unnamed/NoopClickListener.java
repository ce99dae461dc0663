/*
 * Cancel handler of the download prompt; it does nothing, and the dialog closes on its own.
 */
package unnamed;

import android.content.DialogInterface;

final class NoopClickListener implements DialogInterface.OnClickListener {

    NoopClickListener(DownloadPromptListener o) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
