/*
 * OK handler of the download prompt: it opens the download URL with an ACTION_VIEW intent from the
 * owner's activity, so the system picks an app to handle it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenDownloadUrlListener implements DialogInterface.OnClickListener {

    private DownloadPromptListener owner;
    private String url;

    OpenDownloadUrlListener(DownloadPromptListener l, String u) {
        owner = l;
        url = u;
    }

    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        owner.activity.startActivity(intent);
    }
}
