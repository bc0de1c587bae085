package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyAlbumBean;

import java.io.File;
import java.util.List;

import util.FileUtil;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import weimei.cam.android.R;

/**
 * Rows for album folders, each with its first photo as cover, its name, a photo count and an
 * edit/look button.
 */
public class AlbumAdapter extends StkProviderMultiAdapter<MyAlbumBean> {

    private class AlbumProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {
        private AlbumProvider() {
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyAlbumBean item = (MyAlbumBean) o;
            baseViewHolder.setText(R.id.tvAlbumItemName, item.getName());

            // The album is the folder of this name under rootPath, listed on every bind.
            List<File> files = FileUtil.listFilesInDir(rootPath + "/" + item.getName());
            baseViewHolder.setText(R.id.tvAlbumItemNum, String.format(getContext().getString(R.string.picture_num), "" + files.size()));
            // An empty album loads null, which also clears the image of a recycled row.
            Glide.with(getContext()).load(files.size() > 0 ? files.get(0).getPath() : null)
                    .into((ImageView) baseViewHolder.getView(R.id.ivAlbumItemImg));

            // The selected row is highlighted; the background is reset otherwise because views
            // are recycled.
            if (item.selected) {
                baseViewHolder.setText(R.id.tvAlbumItemEdit, getContext().getString(R.string.cancel_text));
                baseViewHolder.setBackgroundResource(R.id.llAlbumItemLook, R.drawable.shape_album_sel);
            } else {
                // In search results the button only opens the album.
                baseViewHolder.setText(R.id.tvAlbumItemEdit, getContext().getString(searchMode ? R.string.look_text : R.string.edit_text));
                baseViewHolder.setBackgroundResource(R.id.llAlbumItemLook, R.drawable.shape_album_bg);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album;
        }
    }

    public AlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(75));
        addItemProvider(new AlbumProvider());
    }

    /**
     * Folder that holds the albums, e.g. root/myPublic or root/myPrivacy.
     */
    public String rootPath = "";
    public boolean searchMode = false;
}
