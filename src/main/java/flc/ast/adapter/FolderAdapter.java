/*
 * Lists folder category titles and, for each row, hands RxUtil.create a task that receives this
 * adapter and the row's count text view. The title is compared against string resources to pick
 * the picture, video, document or music task. A title matching none of them gets no task, and its
 * count view is left as it was.
 */
package flc.ast.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import task.DocumentFolderTask;
import task.MusicFolderTask;
import task.PictureFolderTask;
import task.VideoFolderTask;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.RxUtil;

import weimei.cam.android.R;

public class FolderAdapter extends StkProviderMultiAdapter<String> {
    private class FolderProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {
        private FolderProvider() {
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            String item = (String) o;
            baseViewHolder.setText(R.id.tvFolderItemName, item);

            TextView tvFolderItemNum = baseViewHolder.getView(R.id.tvFolderItemNum);

            // The titles are matched against resource strings at bind time, so the list must hold
            // exactly those localized texts to get a count.
            if (item.equals(getContext().getString(R.string.file_picture))) {
                RxUtil.create(new PictureFolderTask(FolderAdapter.this, tvFolderItemNum));
            } else if (item.equals(getContext().getString(R.string.file_video))) {
                RxUtil.create(new VideoFolderTask(FolderAdapter.this, tvFolderItemNum));
            } else if (item.equals(getContext().getString(R.string.file_document))) {
                // Only the PDF MIME type is added, so the document task receives a list of exactly
                // one format.
                List<String> formats = new ArrayList<>();
                formats.add("application/pdf"); //pdf
                RxUtil.create(new DocumentFolderTask(FolderAdapter.this, formats, tvFolderItemNum));
            } else if (item.equals(getContext().getString(R.string.file_music))) {
                RxUtil.create(new MusicFolderTask(FolderAdapter.this, tvFolderItemNum));
            }

        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_folder;
        }
    }

    public FolderAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(75));
        addItemProvider(new FolderProvider());
    }
}
