package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Button listener that confirms the page's alert; the dialog closes on its own when it is clicked.
 */
final class EmptyDialogClickListener
  implements DialogInterface.OnClickListener
{
  private JsResult result;

  EmptyDialogClickListener(WebAlertChromeClient webAlertChromeClient, JsResult jsResult)
  {
    this.result = jsResult;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.result.confirm();
  }
}
