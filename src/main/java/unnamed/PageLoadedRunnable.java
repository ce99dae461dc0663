/*
 * Posted to the UI thread when a list page load reports failure. It shows the returned ActionMenu
 * through the activity.
 */
package unnamed;

final class PageLoadedRunnable
  implements Runnable
{
  private PageLoadRunnable loader;
  private ActionMenu page;

  PageLoadedRunnable(PageLoadRunnable pageLoadRunnable, ActionMenu actionMenu)
  {
    this.loader = pageLoadRunnable;
    this.page = actionMenu;
  }

  public final void run()
  {
    this.loader.activity.showActionMenu(this.loader.activity, this.page);
  }
}
