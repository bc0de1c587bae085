/*
 * Lists categories as move targets, putting a shape background on items whose selected flag is set
 * and clearing the background of all others.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyClassBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import weimei.cam.android.R;

public class MoveAdapter extends StkProviderMultiAdapter<MyClassBean> {

    private class MoveProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {
        private MoveProvider() {
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyClassBean item = (MyClassBean) o;
            baseViewHolder.setText(R.id.tvMoveItemName, item.getName());
            if (item.selected) {
                baseViewHolder.setBackgroundResource(R.id.llMoveItemView, R.drawable.shape_move_sel);
            } else {
                // Clearing the background to null removes a highlight left on a recycled row view.
                baseViewHolder.getView(R.id.llMoveItemView).setBackground(null);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_move;
        }
    }

    public MoveAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(40));
        addItemProvider(new MoveProvider());
    }
}
