/*
 * Runnable that GridDataLoader posts when a page load reports failure; it shows the failed status
 * as an action menu on the grid activity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

final class ResultPostTask implements Runnable {
    private GridDataLoader outer;
    private ActionMenu result;
    private String message;

    ResultPostTask(GridDataLoader outer, ActionMenu result, String message) {
        this.outer = outer;
        this.result = result;
        this.message = message;
    }

    public final void run() {
        this.outer.activity.showActionMenu(this.outer.activity, this.result);
        ArrayList rows = new ArrayList();
        HashMap row = new HashMap();
        row.put("text", this.message);
        rows.add(row);
    }
}
