package flc.ast.activity;

/**
 * Closes the dialog and reloads, but leaves the edit mode as it is.
 */
public class FolderDataReloadTask implements Runnable {
    public final FolderActivity target;

    public FolderDataReloadTask(FolderActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.dismissDialog();
        target.getData();
    }
}
