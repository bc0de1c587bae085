/*
 * Runnable that, when run, closes the folder dialog, leaves edit mode, then reloads the folder
 * data, in that order.
 */
package flc.ast.activity;

public class FolderCancelRefreshTask implements Runnable {
    public final FolderActivity target;

    public FolderCancelRefreshTask(FolderActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.dismissDialog();
        target.cancelEdit();
        target.getData();
    }
}
