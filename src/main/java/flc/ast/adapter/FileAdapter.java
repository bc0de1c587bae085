/*
 * Shows files as rows with an icon, the name, and a description made from the last-modified date
 * and a human-readable size. In edit mode, the action label and background follow each item's
 * selected flag. Outside edit mode, every row shows the look label on the plain background.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyFileBean;

import com.blankj.utilcode.util.ConvertUtils;
import util.FileUtil;
import util.DateFormatUtil;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import weimei.cam.android.R;

public class FileAdapter extends StkProviderMultiAdapter<MyFileBean> {
    private class FileProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {
        private FileProvider() {
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyFileBean item = (MyFileBean) o;
            baseViewHolder.setImageResource(R.id.ivFileItemLog, item.getIcon());
            // The description joins the yyyy-MM-dd date and the size with two spaces, and the size
            // keeps one decimal, so 1536 bytes reads 1.5KB.
            baseViewHolder.setText(R.id.tvFileItemName, item.name);

            // modification date and file size
            baseViewHolder.setText(R.id.tvFileItemDesc, DateFormatUtil.formatMillis(FileUtil.getFileLastModified(item.file), "yyyy-MM-dd") + "  " + ConvertUtils.byte2FitMemorySize(item.size, 1));

            // Each branch sets both text and background so a recycled row never keeps the selected
            // shape in the wrong mode.
            if (editMode) {
                if (item.selected) {
                    baseViewHolder.setText(R.id.tvFileItemEdit, getContext().getString(R.string.cancel_text));
                    baseViewHolder.setBackgroundResource(R.id.llFileItemLook, R.drawable.shape_album_sel);
                } else {
                    baseViewHolder.setText(R.id.tvFileItemEdit, getContext().getString(R.string.edit_text));
                    baseViewHolder.setBackgroundResource(R.id.llFileItemLook, R.drawable.shape_album_bg);
                }
            } else {
                baseViewHolder.setText(R.id.tvFileItemEdit, getContext().getString(R.string.look_text));
                baseViewHolder.setBackgroundResource(R.id.llFileItemLook, R.drawable.shape_album_bg);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_file;
        }
    }

    public FileAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(75));
        addItemProvider(new FileProvider());
    }

    public boolean editMode = false;

}
