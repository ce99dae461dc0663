package unnamed;

/**
 * Shows the action menu for a failed comment page load on the UI thread.
 */
final class PageLoadedRunnable
  implements Runnable
{
  private PageLoadRunnable loader;
  private ActionMenu page;

  PageLoadedRunnable(PageLoadRunnable paramPageLoadRunnable, ActionMenu paramActionMenu)
  {
    this.loader = paramPageLoadRunnable;
    this.page = paramActionMenu;
  }

  public final void run()
  {
    this.loader.activity.showActionMenu(this.loader.activity, this.page);
  }
}
