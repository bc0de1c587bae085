package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import flc.ast.bean.MyAlbumDetailsItemBean;

/**
 * Taps on one day's grid. In edit mode the cell's check flips and the row adapter's listener is
 * told whether it was checked before the tap; outside edit mode the tap goes on to the row
 * adapter's child click listener, with the grid's adapter and position.
 */
public class AlbumDetailsItemClickListener implements OnItemClickListener {
    private final AlbumDetailsAdapter detailsAdapter;
    private final AlbumDetailsItemAdapter itemAdapter;

    public AlbumDetailsItemClickListener(AlbumDetailsAdapter detailsAdapter, AlbumDetailsItemAdapter itemAdapter) {
        this.detailsAdapter = detailsAdapter;
        this.itemAdapter = itemAdapter;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MyAlbumDetailsItemBean item = itemAdapter.getItem(position);
        if (itemAdapter.editMode) {
            boolean check = item.checked;
            item.checked = !check;
            itemAdapter.notifyItemChanged(position);
            detailsAdapter.listener.onChange(check, item.getPath());
        } else {
            OnItemChildClickListener look = detailsAdapter.getOnItemChildClickListener();
            if (look != null) look.onItemChildClick(itemAdapter, view, position);
        }
    }
}
