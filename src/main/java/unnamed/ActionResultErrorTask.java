/*
 * Shows the given action menu through the load task's activity, then sets that activity's loadTask
 * flag to true.
 */
package unnamed;

final class ActionResultErrorTask implements Runnable {
    private ActionLoadTask owner;
    private ActionMenu data;

    ActionResultErrorTask(ActionLoadTask owner, ActionMenu data) {
        this.owner = owner;
        this.data = data;
    }

    public final void run() {
        this.owner.activity.showActionMenu(this.owner.activity, this.data);
        this.owner.activity.loadTask = true;
    }
}
