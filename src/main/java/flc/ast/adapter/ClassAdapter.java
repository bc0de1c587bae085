/*
 * Lists named categories, each with a count of the entries in its folder under the app root path
 * and an action label. editMode takes precedence: it shows cancel or edit depending on the item's
 * selected flag. Otherwise lookMode chooses between the look and edit labels on the plain
 * background.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyClassBean;

import java.io.File;
import java.util.List;

import util.FileUtil;
import util.AppPaths;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import weimei.cam.android.R;

public class ClassAdapter extends StkProviderMultiAdapter<MyClassBean> {

    private class ClassProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {
        private ClassProvider() {
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyClassBean item = (MyClassBean) o;
            baseViewHolder.setText(R.id.tvClassItemName, item.getName());

            // The folder is root + "/myClass/" + name, so the name Trip lists <root>/myClass/Trip;
            // the directory is listed again on every bind.
            List<File> files = FileUtil.listFilesInDir(AppPaths.getRootPath() + "/myClass" + "/" + item.getName());

            // The count is turned into a string and substituted into the video_num format
            // resource.
            baseViewHolder.setText(R.id.tvClassItemNum, String.format(getContext().getString(R.string.video_num), "" + files.size()));

            if (editMode) {
                if (item.selected) {
                    baseViewHolder.setText(R.id.tvClassItemEdit, getContext().getString(R.string.cancel_text));
                    baseViewHolder.setBackgroundResource(R.id.llClassItemLook, R.drawable.shape_album_sel);
                } else {
                    baseViewHolder.setText(R.id.tvClassItemEdit, getContext().getString(R.string.edit_text));
                    baseViewHolder.setBackgroundResource(R.id.llClassItemLook, R.drawable.shape_album_bg);
                }
            } else {
                baseViewHolder.setText(R.id.tvClassItemEdit, getContext().getString(lookMode ? R.string.look_text : R.string.edit_text));
                // The background is reset here too, so a row recycled from a selected state does
                // not keep the highlighted shape.
                baseViewHolder.setBackgroundResource(R.id.llClassItemLook, R.drawable.shape_album_bg);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_class;
        }
    }

    public ClassAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(75));
        addItemProvider(new ClassProvider());
    }

    public boolean editMode = false;
    public boolean lookMode = false;
}
