/*
 * Binds one media file per grid cell. Glide loads the thumbnail from the item's path, and any file
 * that is not an image gets a minutes-and-seconds duration label. In edit mode a selection mark
 * reflects the item's checked flag. The enclosing row binder sets editMode before supplying the
 * list, and every bind reads it.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyAlbumDetailsItemBean;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

import weimei.cam.android.R;

public class AlbumDetailsItemAdapter extends StkProviderMultiAdapter<MyAlbumDetailsItemBean> {

    private class AlbumDetailsItemProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {
        private AlbumDetailsItemProvider() {
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyAlbumDetailsItemBean item = (MyAlbumDetailsItemBean) o;
            // Glide loads asynchronously into the view, and a new request on the same view
            // replaces the earlier one, so a recycled cell does not show a stale thumbnail.
            Glide.with(getContext()).load(item.getPath()).into((ImageView) baseViewHolder.getView(R.id.ivAlbumDetailsItemItemImg));

            // images have no duration label
            if (ImageUtils.isImage(item.getPath())) {
                baseViewHolder.getView(R.id.tvAlbumDetailsItemItemTime).setVisibility(View.GONE);
            } else {
                // Visibility is set in both branches because a recycled view may still be hidden
                // from a previous image item.
                baseViewHolder.getView(R.id.tvAlbumDetailsItemItemTime).setVisibility(View.VISIBLE);

                // The duration is read from the media file on every bind, so binding many video
                // cells repeats that file access each time.
                long duration = MediaUtil.getDuration(item.getPath());

                baseViewHolder.setText(R.id.tvAlbumDetailsItemItemTime, TimeUtil.getMmss(duration));
            }

            // The selection mark is hidden outside edit mode, and in edit mode it switches between
            // two drawables by the checked flag.
            if (editMode) {
                baseViewHolder.getView(R.id.ivAlbumDetailsItemItemSel).setVisibility(View.VISIBLE);
                baseViewHolder.setImageResource(R.id.ivAlbumDetailsItemItemSel, item.checked ? R.drawable.xz : R.drawable.wxz);
            } else {
                baseViewHolder.getView(R.id.ivAlbumDetailsItemItemSel).setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album_details_item;
        }
    }

    public AlbumDetailsItemAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(100));
        addItemProvider(new AlbumDetailsItemProvider());
    }

    public boolean editMode = false;
}
