/*
 * Shows picked images as a list of thumbnails. The constructor registers a span provider and then
 * the image row provider. On each bind, the row provider hands the item's path string to Glide,
 * which loads it into the row's image view.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import weimei.cam.android.R;

/**
 * Thumbnails of picked images; each item is an image path passed straight to Glide.
 */
public class ImageAdapter extends StkProviderMultiAdapter<String> {
    private class ImageProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {
        private ImageProvider() {
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            // The item is cast to String without a check. Glide starts a new load on every bind,
            // so a recycled row gets the new path's image.
            Glide.with(getContext()).load((String) o).into((ImageView) baseViewHolder.getView(R.id.ivImageItemImg));
        }

        @Override
        public int getItemViewType() {
            // Rows of type 1 are drawn by this provider with item_image.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_image;
        }
    }

    public ImageAdapter() {
        // The span provider is registered ahead of the row provider. Both are added in the
        // constructor, before any data reaches the adapter.
        addItemProvider(new StkSingleSpanProvider<>(100));
        addItemProvider(new ImageProvider());
    }
}
