package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyVideoBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import weimei.cam.android.R;

/**
 * Rows for video files, each with a frame of the video, its name and an edit button.
 */
public class VideoAdapter extends StkProviderMultiAdapter<MyVideoBean> {

    private class VideoProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {
        private VideoProvider() {
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyVideoBean item = (MyVideoBean) o;
            baseViewHolder.setText(R.id.tvVideoItemName, item.getName());
            // cover is the video file's path; Glide shows a frame of it.
            Glide.with(getContext()).load(item.cover).into((ImageView) baseViewHolder.getView(R.id.ivVideoItemImg));

            // Only in edit mode is the selected row marked; the background is reset in every
            // branch because views are recycled.
            if (editMode && item.selected) {
                baseViewHolder.setText(R.id.tvVideoItemEdit, getContext().getString(R.string.cancel_text));
                baseViewHolder.setBackgroundResource(R.id.llVideoItemLook, R.drawable.shape_album_sel);
            } else {
                baseViewHolder.setText(R.id.tvVideoItemEdit, getContext().getString(R.string.edit_text));
                baseViewHolder.setBackgroundResource(R.id.llVideoItemLook, R.drawable.shape_album_bg);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video;
        }
    }

    public VideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(75));
        addItemProvider(new VideoProvider());
    }

    public boolean editMode = false;
}
