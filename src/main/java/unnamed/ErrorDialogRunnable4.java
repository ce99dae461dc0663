package unnamed;

import android.app.AlertDialog;

/**
 * Shows the load error with a retry button and a close button; any failure while showing the
 * dialog is only logged.
 */
final class ErrorDialogRunnable4
  implements Runnable
{
  final HtmlLoadingRunnable loader;
  private Exception error;

  ErrorDialogRunnable4(HtmlLoadingRunnable paramHtmlLoadingRunnable, Exception paramException)
  {
    this.loader = paramHtmlLoadingRunnable;
    this.error = paramException;
  }

  public final void run()
  {
    try
    {
      new AlertDialog.Builder(this.loader.activity).setIcon(2130837614).setTitle(2131165216).setMessage(this.error.getMessage()).setPositiveButton(2131165215, new RetryLoadDialogListener(this)).setNegativeButton(2131165217, new FinishActivityDialogListener(this)).show();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
