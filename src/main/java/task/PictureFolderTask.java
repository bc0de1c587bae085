package task;

import android.widget.TextView;

import flc.ast.adapter.FolderAdapter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import media.MediaListProvider;

import stark.common.basic.utils.RxUtil;

import weimei.cam.android.R;

/**
 * Counts the device's pictures into a folder row.
 */
public class PictureFolderTask implements RxUtil.Callback<Integer> {
    public final FolderAdapter adapter;
    public final TextView tvNum;

    public PictureFolderTask(FolderAdapter adapter, TextView tvNum) {
        this.adapter = adapter;
        this.tvNum = tvNum;
    }

    @Override
    public void doBackground(ObservableEmitter<Integer> emitter) {
        emitter.onNext(MediaListProvider.loadMedia(adapter.getContext(), 1).size());
    }

    @Override
    public void accept(Integer num) {
        tvNum.setText(String.format(adapter.getContext().getString(R.string.picture_num), num + ""));
    }
}
