/*
 * Supplies the document count for the given mime types to FolderTask. FolderTask's accept formats
 * that count with the document_num string into the row's text view. doBackground emits a single
 * value: the size of the list MediaLoader returns for those types.
 */
package task;

import android.widget.TextView;

import java.util.List;

import flc.ast.adapter.FolderAdapter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.MediaLoader;

import weimei.cam.android.R;

/**
 * Counts the device's documents of the given mime types into a folder row.
 */
public class DocumentFolderTask extends FolderTask {
    private final List<String> mimeTypes;

    public DocumentFolderTask(FolderAdapter adapter, List<String> mimeTypes, TextView tvNum) {
        super(adapter, tvNum, R.string.document_num);
        this.mimeTypes = mimeTypes;
    }

    @Override
    public void doBackground(ObservableEmitter<Integer> emitter) {
        emitter.onNext(MediaLoader.loadDoc(mimeTypes).size());
    }
}
