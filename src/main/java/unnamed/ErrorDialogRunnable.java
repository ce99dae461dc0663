/*
 * Shows the load error dialog with the exception's message. Retry is handled by RetryListener and
 * Cancel by ErrorCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client168650.R;

final class ErrorDialogRunnable implements Runnable
{
  /**
   * Package-private because both button listeners reach task.activity through this field.
   */
  final ListLoadTask task;
  private Exception exception;

  ErrorDialogRunnable(ListLoadTask listLoadTask, Exception e)
  {
    this.task = listLoadTask;
    this.exception = e;
  }

  @Override
  public void run()
  {
    // Any exception thrown while building or showing the dialog is caught and dropped, so run
    // returns normally.
    try
    {
      new AlertDialog.Builder(task.activity)
          .setIcon(R.drawable.ic_dialog_error)
          .setTitle(R.string.msg_error)
          .setMessage(exception.getMessage())
          .setPositiveButton(
              R.string.button_retry,
              new RetryListener(this))
          .setNegativeButton(R.string.button_cancel,
              new ErrorCancelListener(this)).show();
    } catch (Exception ex)
    {
    }
  }
}
