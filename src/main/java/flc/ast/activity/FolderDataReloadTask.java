package flc.ast.activity;

/**
 * Closes the dialog, leaves edit mode (the selected path no longer exists after a rename), then
 * reloads.
 */
public class FolderDataReloadTask implements Runnable {
    public final FolderActivity target;

    public FolderDataReloadTask(FolderActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.dismissDialog();
        target.cancelEdit();
        target.getData();
    }
}
