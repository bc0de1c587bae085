/*
 * Gives the music conversion screen typed access to its twelve views: back, rename, save and play
 * images, a seek bar, a name label, current and total time labels, and four format labels. A
 * subclass finds each view once and passes it to the constructor, which stores it in a final
 * field. Unlike the other bindings here, this one has no container field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_conv_music.xml, each field named by its id.
 */
public abstract class ActivityConvMusicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivConvMusicBack;

    @NonNull
    public final ImageView ivConvMusicRename;

    @NonNull
    public final ImageView ivConvMusicSave;

    @NonNull
    public final ImageView ivMusicPlay;

    @NonNull
    public final SeekBar sbMusic;

    @NonNull
    public final TextView tvConvMusicAac;

    @NonNull
    public final TextView tvConvMusicFlac;

    @NonNull
    public final TextView tvConvMusicMp3;

    @NonNull
    public final TextView tvConvMusicName;

    @NonNull
    public final TextView tvConvMusicWav;

    @NonNull
    public final TextView tvMusicCurTime;

    @NonNull
    public final TextView tvMusicTotalTime;

    /**
     * Views arrive in alphabetical order of their ids, after the ViewDataBinding arguments. Seven
     * parameters are TextViews, so a swap compiles but makes a time label show a format, or the
     * other way round.
     */
    protected ActivityConvMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivConvMusicBack,
            ImageView ivConvMusicRename,
            ImageView ivConvMusicSave,
            ImageView ivMusicPlay,
            SeekBar sbMusic,
            TextView tvConvMusicAac,
            TextView tvConvMusicFlac,
            TextView tvConvMusicMp3,
            TextView tvConvMusicName,
            TextView tvConvMusicWav,
            TextView tvMusicCurTime,
            TextView tvMusicTotalTime) {
        // The superclass is initialised first; the twelve fields follow.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivConvMusicBack = ivConvMusicBack;
        this.ivConvMusicRename = ivConvMusicRename;
        this.ivConvMusicSave = ivConvMusicSave;
        this.ivMusicPlay = ivMusicPlay;
        this.sbMusic = sbMusic;
        this.tvConvMusicAac = tvConvMusicAac;
        this.tvConvMusicFlac = tvConvMusicFlac;
        this.tvConvMusicMp3 = tvConvMusicMp3;
        this.tvConvMusicName = tvConvMusicName;
        this.tvConvMusicWav = tvConvMusicWav;
        this.tvMusicCurTime = tvMusicCurTime;
        this.tvMusicTotalTime = tvMusicTotalTime;
    }
}
