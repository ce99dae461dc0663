/*
 * Shows a load failure as a dialog with the exception message, a retry button and an exit button;
 * both button listeners reach the activity through the task field.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client168650.R;

final class ShowLoadErrorRunnable
  implements Runnable
{
  final LoadPersonDetailTask task;
  private Exception error;
  
  ShowLoadErrorRunnable(LoadPersonDetailTask loadPersonDetailTask, Exception exception)
  {
    this.task = loadPersonDetailTask;
    this.error = exception;
  }
  
  @Override
  public final void run()
  {
    // Any failure while building or showing the dialog is only printed.
    try
    {
      new AlertDialog.Builder(this.task.activity).setIcon(R.drawable.toastico).setTitle(R.string.prompt_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_retry, new RetryLoadListener(this)).setNegativeButton(R.string.dialog_exit, new CloseActivityListener(this)).show();
      return;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
}
