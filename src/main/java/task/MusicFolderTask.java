/*
 * Emits a single value, the number of audio items MediaLoader.loadAudio returns. FolderTask's
 * accept writes that number into the row's text view through the music_num string.
 */
package task;

import android.widget.TextView;

import flc.ast.adapter.FolderAdapter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.MediaLoader;

import weimei.cam.android.R;

/**
 * Counts the device's music into a folder row.
 */
public class MusicFolderTask extends FolderTask {

    public MusicFolderTask(FolderAdapter adapter, TextView tvNum) {
        super(adapter, tvNum, R.string.music_num);
    }

    @Override
    public void doBackground(ObservableEmitter<Integer> emitter) {
        emitter.onNext(MediaLoader.loadAudio().size());
    }
}
