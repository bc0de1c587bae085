/*
 * Renders crop choices as text chips. A checked item gets white text on the selected shape, and
 * any other item gets a color parsed from a fixed hex string on the plain shape.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyCropBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import weimei.cam.android.R;

public class CropAdapter extends StkProviderMultiAdapter<MyCropBean> {
    private class CropProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {
        private CropProvider() {
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyCropBean item = (MyCropBean) o;
            baseViewHolder.setText(R.id.tvCropItemText, item.getName());


            // Both branches set the text color and the background, since a recycled view may
            // arrive styled for the other state.
            if (item.checked) {
                baseViewHolder.setTextColor(R.id.tvCropItemText, Color.WHITE);
                baseViewHolder.setBackgroundResource(R.id.tvCropItemText, R.drawable.shape_speed_sel);
            } else {
                baseViewHolder.setTextColor(R.id.tvCropItemText, Color.parseColor("#34A755"));
                baseViewHolder.setBackgroundResource(R.id.tvCropItemText, R.drawable.shape_speed_bg);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_crop;
        }
    }

    /**
     * Registers a single-span provider built with the argument 100, then the chip provider that
     * supplies item_crop as the layout.
     */
    public CropAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(100));
        addItemProvider(new CropProvider());
    }
}
