/*
 * Renders playback speed choices as text chips. A selected item gets white text on the selected
 * shape, and any other item gets a color parsed from a fixed hex string on the plain shape.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MySpeedBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import weimei.cam.android.R;

public class SpeedAdapter extends StkProviderMultiAdapter<MySpeedBean> {
    private class SpeedProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {
        private SpeedProvider() {
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MySpeedBean item = (MySpeedBean) o;
            baseViewHolder.setText(R.id.tvSpeedItemText, item.getText());

            // Both branches set the text color and the background, since a recycled view may
            // arrive styled for the other state.
            if (item.selected) {
                baseViewHolder.setTextColor(R.id.tvSpeedItemText, Color.WHITE);
                baseViewHolder.setBackgroundResource(R.id.tvSpeedItemText, R.drawable.shape_speed_sel);
            } else {
                baseViewHolder.setTextColor(R.id.tvSpeedItemText, Color.parseColor("#34A755"));
                baseViewHolder.setBackgroundResource(R.id.tvSpeedItemText, R.drawable.shape_speed_bg);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_speed;
        }
    }

    /**
     * Registers a single-span provider built with the argument 75, then the chip provider that
     * supplies item_speed as the layout.
     */
    public SpeedAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(75));
        addItemProvider(new SpeedProvider());
    }
}
