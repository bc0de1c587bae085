package task;

import android.widget.TextView;

import java.util.List;

import flc.ast.adapter.FolderAdapter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

import weimei.cam.android.R;

/**
 * Counts the device's documents of the given mime types into a folder row.
 */
public class DocumentFolderTask implements RxUtil.Callback<Integer> {
    public final FolderAdapter adapter;
    public final List<String> mimeTypes;
    public final TextView tvNum;

    public DocumentFolderTask(FolderAdapter adapter, List<String> mimeTypes, TextView tvNum) {
        this.adapter = adapter;
        this.mimeTypes = mimeTypes;
        this.tvNum = tvNum;
    }

    @Override
    public void doBackground(ObservableEmitter<Integer> emitter) {
        List<MediaInfo> mediaInfos = MediaLoader.loadDoc(mimeTypes);
        emitter.onNext(mediaInfos == null ? 0 : mediaInfos.size());
    }

    @Override
    public void accept(Integer num) {
        tvNum.setText(String.format(adapter.getContext().getString(R.string.document_num), num + ""));
    }
}
