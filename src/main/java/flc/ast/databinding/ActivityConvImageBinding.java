/*
 * Gives the image conversion screen typed access to its eight views: a container, back, preview
 * and save images, and four format labels. A subclass finds each view once and passes it to the
 * constructor, which stores it in a final field that stays fixed for the binding's life.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Views of activity_conv_image.xml, each field named by its id.
 */
public abstract class ActivityConvImageBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final ImageView ivConvImageBack;

    @NonNull
    public final ImageView ivConvImageImg;

    @NonNull
    public final ImageView ivConvImageSave;

    @NonNull
    public final TextView tvConvImageJpeg;

    @NonNull
    public final TextView tvConvImageJpg;

    @NonNull
    public final TextView tvConvImagePng;

    @NonNull
    public final TextView tvConvImageWebp;

    /**
     * Views arrive in alphabetical order of their ids, after the ViewDataBinding arguments. The
     * four TextViews share one type, so a swap compiles but links the wrong format label.
     */
    protected ActivityConvImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkEvent1Container container,
            ImageView ivConvImageBack,
            ImageView ivConvImageImg,
            ImageView ivConvImageSave,
            TextView tvConvImageJpeg,
            TextView tvConvImageJpg,
            TextView tvConvImagePng,
            TextView tvConvImageWebp) {
        // The superclass must be initialised before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivConvImageBack = ivConvImageBack;
        this.ivConvImageImg = ivConvImageImg;
        this.ivConvImageSave = ivConvImageSave;
        this.tvConvImageJpeg = tvConvImageJpeg;
        this.tvConvImageJpg = tvConvImageJpg;
        this.tvConvImagePng = tvConvImagePng;
        this.tvConvImageWebp = tvConvImageWebp;
    }
}
