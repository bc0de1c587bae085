/*
 * When run, closes the album details dialog and reloads its data, without calling cancelEdit first
 * as the refresh tasks do.
 */
package flc.ast.activity;

public class AlbumDetailsDataReloadTask implements Runnable {
    public final AlbumDetailsActivity target;

    public AlbumDetailsDataReloadTask(AlbumDetailsActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.dismissDialog();
        target.getData();
    }
}
