/*
 * Runnable that, when run, closes the album privacy dialog, leaves edit mode, then reloads the
 * data, in that order.
 */
package flc.ast.activity;

public class AlbumPrivacyRefreshTask implements Runnable {
    public final AlbumPrivacyActivity target;

    public AlbumPrivacyRefreshTask(AlbumPrivacyActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.dismissDialog();
        target.cancelEdit();
        target.getData();
    }
}
