/*
 * Declares five views as final, non-null public fields, filled once by a subclass constructor
 * after ViewDataBinding receives the root and field count; the subclass reorders its lookup slots
 * to fit this parameter order.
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
 * Views of activity_play_record.xml: fields named after the ids.
 */
public abstract class ActivityPlayRecordBinding extends ViewDataBinding {
    /**
     * The subclass casts its slot to StkEvent1Container, and that cast throws ClassCastException
     * if the view with this id has another type.
     */
    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final ImageView ivPlayRecordBack;

    @NonNull
    public final RecyclerView rvRecordList;

    @NonNull
    public final TextView tvPlayRecordClear;

    @NonNull
    public final TextView tvPlayRecordNoData;

    /**
     * The two TextView parameters share a type; passing them swapped compiles but binds each field
     * to the other's view.
     */
    protected ActivityPlayRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkEvent1Container container,
            ImageView ivPlayRecordBack,
            RecyclerView rvRecordList,
            TextView tvPlayRecordClear,
            TextView tvPlayRecordNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivPlayRecordBack = ivPlayRecordBack;
        this.rvRecordList = rvRecordList;
        this.tvPlayRecordClear = tvPlayRecordClear;
        this.tvPlayRecordNoData = tvPlayRecordNoData;
    }
}
