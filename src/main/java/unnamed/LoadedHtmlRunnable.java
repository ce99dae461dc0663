/*
 * Posted to the UI thread when the detail load reports failure. It shows the returned ActionMenu
 * through the activity.
 */
package unnamed;

final class LoadedHtmlRunnable
  implements Runnable
{
  private HtmlLoadingRunnable loader;
  private ActionMenu page;

  LoadedHtmlRunnable(HtmlLoadingRunnable htmlLoadingRunnable, ActionMenu actionMenu)
  {
    this.loader = htmlLoadingRunnable;
    this.page = actionMenu;
  }

  public final void run()
  {
    this.loader.activity.showActionMenu(this.loader.activity, this.page);
  }
}
