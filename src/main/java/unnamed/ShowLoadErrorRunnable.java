package unnamed;

import android.app.AlertDialog;

/**
 * Shows the load error with retry and close choices. It runs on the UI thread.
 */
final class ShowLoadErrorRunnable
  implements Runnable
{
  final LoadPersonDetailTask task;
  private Exception error;
  
  ShowLoadErrorRunnable(LoadPersonDetailTask paramLoadPersonDetailTask, Exception paramException)
  {
    this.task = paramLoadPersonDetailTask;
    this.error = paramException;
  }
  
  @Override
  public final void run()
  {
    // show() can throw, for example if the activity has already gone. The exception is caught so
    // the handler does not crash.
    try
    {
      // The message is the exception's own text, which may be null.
      new AlertDialog.Builder(this.task.activity).setIcon(2130837614).setTitle(2131165216).setMessage(this.error.getMessage()).setPositiveButton(2131165215, new RetryLoadListener(this)).setNegativeButton(2131165217, new CloseActivityListener(this)).show();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
