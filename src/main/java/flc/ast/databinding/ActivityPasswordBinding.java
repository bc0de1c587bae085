/*
 * Declares ten views as final, non-null public fields: one EditText, eight ImageViews and one
 * TextView. A subclass finds them by id and passes them to the constructor, whose parameter order
 * follows the fields, not the subclass's slot numbering. ViewDataBinding receives the root and the
 * local field count before any field is set.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_password.xml: fields named after the ids.
 */
public abstract class ActivityPasswordBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPassword;

    @NonNull
    public final ImageView ivPassword1;

    @NonNull
    public final ImageView ivPassword2;

    @NonNull
    public final ImageView ivPassword3;

    @NonNull
    public final ImageView ivPassword4;

    @NonNull
    public final ImageView ivPassword5;

    @NonNull
    public final ImageView ivPassword6;

    @NonNull
    public final ImageView ivPasswordBack;

    @NonNull
    public final ImageView ivPasswordForget;

    @NonNull
    public final TextView tvPasswordTitle;

    /**
     * Eight ImageView parameters sit in a row, so swapping two at the call site compiles but binds
     * each field to the other's view.
     */
    protected ActivityPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etPassword,
            ImageView ivPassword1,
            ImageView ivPassword2,
            ImageView ivPassword3,
            ImageView ivPassword4,
            ImageView ivPassword5,
            ImageView ivPassword6,
            ImageView ivPasswordBack,
            ImageView ivPasswordForget,
            TextView tvPasswordTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPassword = etPassword;
        this.ivPassword1 = ivPassword1;
        this.ivPassword2 = ivPassword2;
        this.ivPassword3 = ivPassword3;
        this.ivPassword4 = ivPassword4;
        this.ivPassword5 = ivPassword5;
        this.ivPassword6 = ivPassword6;
        this.ivPasswordBack = ivPasswordBack;
        this.ivPasswordForget = ivPasswordForget;
        this.tvPasswordTitle = tvPasswordTitle;
    }
}
