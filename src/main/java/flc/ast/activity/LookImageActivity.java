/*
 * Shows one image whose path a caller stores in the static imgPath before opening this screen,
 * loading it with Glide; the back icon closes the screen.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityLookImageBinding;

import weimei.cam.android.R;

public class LookImageActivity extends BaseAc<ActivityLookImageBinding> {

    public static String imgPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_look_image;
    }

    @Override
    public void initData() {
        // An empty path leaves the view blank.
        if (TextUtils.isEmpty(imgPath)) return;
        Glide.with(this).load(imgPath).into(mDataBinding.imageViewTouch);
    }

    @Override
    public void initView() {
        mDataBinding.ivLookImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
