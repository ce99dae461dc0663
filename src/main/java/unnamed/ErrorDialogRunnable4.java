/*
 * Shows the detail-page load error on the UI thread, with the exception's message as the text.
 * Retry starts loading again and shows the progress dialog; exit finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client168650.R;

final class ErrorDialogRunnable4
  implements Runnable
{
  /**
   * Read by the retry and exit listeners to reach the activity.
   */
  final HtmlLoadingRunnable loader;
  private Exception error;

  ErrorDialogRunnable4(HtmlLoadingRunnable htmlLoadingRunnable, Exception error)
  {
    this.loader = htmlLoadingRunnable;
    this.error = error;
  }

  public final void run()
  {
    try
    {
      new AlertDialog.Builder(this.loader.activity).setIcon(R.drawable.toastico).setTitle(R.string.prompt_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_retry, new RetryLoadDialogListener(this)).setNegativeButton(R.string.dialog_exit, new FinishActivityDialogListener(this)).show();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
}
