/*
 * Runnable that, when run, closes the document dialog, leaves edit mode, then reloads the list
 * with an empty argument.
 */
package flc.ast.activity;

public class FileDocumentRefreshTask implements Runnable {
    public final FileDocumentActivity target;

    public FileDocumentRefreshTask(FileDocumentActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.dismissDialog();
        target.cancelEdit();
        target.getData("");
    }
}
