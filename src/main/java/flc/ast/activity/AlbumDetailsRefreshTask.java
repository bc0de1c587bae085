/*
 * Runnable that, when run, closes the album details dialog, leaves edit mode, then reloads the
 * data, in that order.
 */
package flc.ast.activity;

public class AlbumDetailsRefreshTask implements Runnable {
    public final AlbumDetailsActivity target;

    public AlbumDetailsRefreshTask(AlbumDetailsActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.dismissDialog();
        target.cancelEdit();
        target.getData();
    }
}
