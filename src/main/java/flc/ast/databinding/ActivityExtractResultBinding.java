/*
 * Holds final, typed references to eight views of one layout for activity code to use directly.
 * ActivityExtractResultBindingImpl locates and casts them and passes them through the protected
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_extract_result.xml, each field named by its id.
 */
public abstract class ActivityExtractResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivExtractResultBack;

    @NonNull
    public final ImageView ivExtractResultRename;

    @NonNull
    public final ImageView ivExtractResultSave;

    @NonNull
    public final ImageView ivMusicPlay;

    @NonNull
    public final SeekBar sbMusic;

    @NonNull
    public final TextView tvExtractResultName;

    @NonNull
    public final TextView tvMusicCurTime;

    @NonNull
    public final TextView tvMusicTotalTime;

    /**
     * Parameter order is the alphabetical order of the ids and must match the order in which the
     * subclass passes its casts.
     */
    protected ActivityExtractResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivExtractResultBack,
            ImageView ivExtractResultRename,
            ImageView ivExtractResultSave,
            ImageView ivMusicPlay,
            SeekBar sbMusic,
            TextView tvExtractResultName,
            TextView tvMusicCurTime,
            TextView tvMusicTotalTime) {
        // The subclass passes 0 here, as the layout has no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExtractResultBack = ivExtractResultBack;
        this.ivExtractResultRename = ivExtractResultRename;
        this.ivExtractResultSave = ivExtractResultSave;
        this.ivMusicPlay = ivMusicPlay;
        this.sbMusic = sbMusic;
        this.tvExtractResultName = tvExtractResultName;
        this.tvMusicCurTime = tvMusicCurTime;
        this.tvMusicTotalTime = tvMusicTotalTime;
    }
}
