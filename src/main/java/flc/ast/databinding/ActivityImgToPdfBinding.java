/*
 * Declares eight views as final, non-null public fields. A subclass finds the views, casts each to
 * its field type and hands them to the constructor. The constructor stores them only after the
 * ViewDataBinding base has taken the root and the field count, and no data or listeners are kept
 * here.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Views of activity_img_to_pdf.xml: one field per id, in the ids' alphabetical order.
 */
public abstract class ActivityImgToPdfBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;

    @NonNull
    public final TextView imgToPdfNoData;

    @NonNull
    public final ImageView ivImgToPdfBack;

    @NonNull
    public final RecyclerView rvImgToPdfAlbum;

    @NonNull
    public final RecyclerView rvImgToPdfSel;

    @NonNull
    public final TextView tvImgToPdfSelNum;

    @NonNull
    public final TextView tvImgToPdfStart;

    @NonNull
    public final TextView tvImgToPdfTitle;

    /**
     * Parameter order must match the subclass's argument list; four parameters are TextViews, so
     * swapping two of them compiles yet binds the wrong view.
     */
    protected ActivityImgToPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkEvent1Container event1Container,
            TextView imgToPdfNoData,
            ImageView ivImgToPdfBack,
            RecyclerView rvImgToPdfAlbum,
            RecyclerView rvImgToPdfSel,
            TextView tvImgToPdfSelNum,
            TextView tvImgToPdfStart,
            TextView tvImgToPdfTitle) {
        // _localFieldCount sizes the base's table of observed fields, and the subclass passes 0,
        // so nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.imgToPdfNoData = imgToPdfNoData;
        this.ivImgToPdfBack = ivImgToPdfBack;
        this.rvImgToPdfAlbum = rvImgToPdfAlbum;
        this.rvImgToPdfSel = rvImgToPdfSel;
        this.tvImgToPdfSelNum = tvImgToPdfSelNum;
        this.tvImgToPdfStart = tvImgToPdfStart;
        this.tvImgToPdfTitle = tvImgToPdfTitle;
    }
}
