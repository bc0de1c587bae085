/*
 * Shows each File as an image tile with a name label, loading the picture through Glide from the
 * file's path string.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import weimei.cam.android.R;

public class Record1Adapter extends StkProviderMultiAdapter<File> {

    private class Record1Provider extends com.chad.library.adapter.base.provider.BaseItemProvider {
        private Record1Provider() {
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            File item = (File) o;

            // The load is asynchronous, and a new request on the same image view replaces the
            // earlier one when a view is recycled.
            Glide.with(getContext()).load(item.getPath())
                    .into((ImageView) baseViewHolder.getView(R.id.ivRecord1ItemImg));

            // getName gives only the last path segment, so the label omits the directory part of
            // the path.
            baseViewHolder.setText(R.id.tvRecord1ItemName, item.getName());
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record1;
        }
    }

    public Record1Adapter() {
        addItemProvider(new StkSingleSpanProvider<>(100));
        addItemProvider(new Record1Provider());
    }

}
