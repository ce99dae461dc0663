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

  EmptyDialogClickListener(WebAlertChromeClient paramWebAlertChromeClient, JsResult paramJsResult)
  {
    this.result = paramJsResult;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.result.confirm();
  }
}
