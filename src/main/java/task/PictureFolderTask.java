/*
 * Emits a single value, the number of image rows MediaListProvider finds using the adapter's
 * context. FolderTask's accept writes that number into the row's text view through the picture_num
 * string.
 */
package task;

import android.widget.TextView;

import flc.ast.adapter.FolderAdapter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import media.MediaListProvider;

import weimei.cam.android.R;

/**
 * Counts the device's pictures into a folder row.
 */
public class PictureFolderTask extends FolderTask {

    public PictureFolderTask(FolderAdapter adapter, TextView tvNum) {
        super(adapter, tvNum, R.string.picture_num);
    }

    @Override
    public void doBackground(ObservableEmitter<Integer> emitter) {
        emitter.onNext(MediaListProvider.loadMedia(adapter.getContext(), 1).size());
    }
}
