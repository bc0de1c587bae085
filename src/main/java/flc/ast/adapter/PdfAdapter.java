/*
 * Shows page images loaded by Glide from path strings, and labels each page with its position out
 * of the public total count.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import weimei.cam.android.R;

public class PdfAdapter extends StkProviderMultiAdapter<String> {
    private class PdfProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {
        private PdfProvider() {
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            String item = (String) o;
            Glide.with(getContext()).load(item).into((ImageView) baseViewHolder.getView(R.id.ivPdfItemImg));
            // The position shown is 1-based, so with total 12 the third row reads 3/12; total
            // starts at 0, so the caller must set it before the rows are bound.
            baseViewHolder.setText(R.id.tvPdfItemNum, (baseViewHolder.getAdapterPosition() + 1) + "/" + total);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pdf;
        }
    }

    /**
     * Denominator of each page label, kept apart from the size of the list.
     */
    public int total = 0;

    public PdfAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(100));
        addItemProvider(new PdfProvider());
    }
}
