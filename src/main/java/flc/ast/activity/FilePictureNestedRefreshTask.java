/*
 * Runnable that, when run, closes the picture dialog, leaves edit mode, then reloads the picture
 * data, in that order.
 */
package flc.ast.activity;

public class FilePictureNestedRefreshTask implements Runnable {
    public final FilePictureActivity target;

    public FilePictureNestedRefreshTask(FilePictureActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.dismissDialog();
        target.cancelEdit();
        target.getData();
    }
}
