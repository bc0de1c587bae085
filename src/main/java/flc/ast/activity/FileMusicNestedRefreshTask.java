/*
 * Runnable that, when run, closes the music dialog, leaves edit mode, then reloads the list with
 * an empty argument.
 */
package flc.ast.activity;

public class FileMusicNestedRefreshTask implements Runnable {
    public final FileMusicActivity target;

    public FileMusicNestedRefreshTask(FileMusicActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.dismissDialog();
        target.cancelEdit();
        target.getData("");
    }
}
