/*
 * Shows album details as a vertical list of date groups, and each row holds its own three-column
 * grid of media items backed by an AlbumDetailsItemAdapter. When a row is bound, the outer
 * adapter's public editMode flag is copied into that row's inner adapter. After the flag changes,
 * rows must be bound again before their grids show the new mode.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyAlbumDetailsBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.view.container.StkRecycleView;

import weimei.cam.android.R;

public class AlbumDetailsAdapter extends StkProviderMultiAdapter<MyAlbumDetailsBean> {


    private class AlbumDetailsProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {
        private AlbumDetailsProvider() {
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyAlbumDetailsBean item = (MyAlbumDetailsBean) o;
            // show only the part of the date after the year
            baseViewHolder.setText(R.id.tvAlbumDetailsItemDate, item.getDate().split("年")[1]);
            // A new grid layout manager and item adapter are created on every bind, so no inner
            // state carries over when a row view is recycled for another date group.
            StkRecycleView stkRecycleView = baseViewHolder.getView(R.id.rvAlbumDetailsItemList);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            stkRecycleView.setLayoutManager(layoutManager);
            AlbumDetailsItemAdapter itemAdapter = new AlbumDetailsItemAdapter();
            stkRecycleView.setAdapter(itemAdapter);
            // The click listener gets references to both this outer adapter and the row's own
            // inner adapter.
            itemAdapter.setOnItemClickListener(new AlbumDetailsItemClickListener(AlbumDetailsAdapter.this, itemAdapter));

            // Copied before setList so the grid cells bound by that call already see the current
            // mode.
            itemAdapter.editMode = editMode;

            itemAdapter.setList(item.items);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album_details;
        }
    }

    /**
     * Callback shape carrying whether an item was checked and the path of that item.
     */
    public interface AlbumDetailsChangeListener {
        void onChange(boolean wasChecked, String path);
    }

    public AlbumDetailsAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(200));
        addItemProvider(new AlbumDetailsProvider());
    }

    public boolean editMode = false;

    public AlbumDetailsChangeListener listener;
}
