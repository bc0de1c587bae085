/*
 * Holds one layout's tab container and three text views as final public fields, each filled once
 * by a subclass constructor that passes in views it has already looked up, while ViewDataBinding
 * keeps the root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llHomeTab;
    @NonNull
    public final TextView tvHomeAlbum;
    @NonNull
    public final TextView tvHomeFile;
    @NonNull
    public final TextView tvHomePlay;

    /**
     * The three TextView parameters share a type, so passing them out of order still compiles but
     * binds each field to the wrong view.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout llHomeTab, TextView tvHomeAlbum, TextView tvHomeFile,
                                  TextView tvHomePlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llHomeTab = llHomeTab;
        this.tvHomeAlbum = tvHomeAlbum;
        this.tvHomeFile = tvHomeFile;
        this.tvHomePlay = tvHomePlay;
    }
}
