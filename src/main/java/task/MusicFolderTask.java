package task;

import android.widget.TextView;

import java.util.List;

import flc.ast.adapter.FolderAdapter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

import weimei.cam.android.R;

/**
 * Counts the device's music into a folder row.
 */
public class MusicFolderTask implements RxUtil.Callback<Integer> {
    public final FolderAdapter adapter;
    public final TextView tvNum;

    public MusicFolderTask(FolderAdapter adapter, TextView tvNum) {
        this.adapter = adapter;
        this.tvNum = tvNum;
    }

    @Override
    public void doBackground(ObservableEmitter<Integer> emitter) {
        List<AudioBean> audios = MediaLoader.loadAudio();
        emitter.onNext(audios == null ? 0 : audios.size());
    }

    @Override
    public void accept(Integer num) {
        tvNum.setText(String.format(adapter.getContext().getString(R.string.music_num), num + ""));
    }
}
