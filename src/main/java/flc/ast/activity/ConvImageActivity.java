/*
 * Shows the image at the static imgPath, lets the user pick an output encoding with four format
 * buttons, and writes a re-encoded copy into a DCIM subfolder named after the app package.
 * initData decodes the source into myBitmap and sets PNG as the starting format. Each format tap
 * resets all four buttons through clearView, highlights the tapped one and stores the matching
 * CompressFormat. Tapping save runs startConv, which encodes in the RxUtil background callback and
 * then posts ConvImageSaveDoneTask after 500 ms. Before Android Q it writes the file directly and
 * sends a scanner broadcast; from Q on it goes through a pending MediaStore row.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityConvImageBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import util.BitmapUtil;
import util.FileUtil;
import util.MediaScanUtil;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import weimei.cam.android.R;

public class ConvImageActivity extends BaseAc<ActivityConvImageBinding> {
    /**
     * Source image path read by initData; it is static, and an empty value makes initData return
     * early, leaving myBitmap and format unset.
     */
    public static String imgPath = "";
    /**
     * Full-size decode of imgPath that startConv encodes; Glide loads the on-screen preview
     * separately.
     */
    private Bitmap myBitmap;
    /**
     * Output encoding chosen by the format buttons; both the JPG and the JPEG button map to JPEG.
     */
    private Bitmap.CompressFormat format;

    /**
     * Supplies the layout resource id to BaseAc.
     */
    @Override
    public int onCreate() {
        return R.layout.activity_conv_image;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // The back arrow closes the screen without saving.
        mDataBinding.ivConvImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Save and the four format buttons share this activity as listener, and their taps are
        // told apart by view id in onClickCallback.
        mDataBinding.ivConvImageSave.setOnClickListener(this);
        mDataBinding.tvConvImagePng.setOnClickListener(this);
        mDataBinding.tvConvImageJpg.setOnClickListener(this);
        mDataBinding.tvConvImageJpeg.setOnClickListener(this);
        mDataBinding.tvConvImageWebp.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        Glide.with(this).load(imgPath).into(mDataBinding.ivConvImageImg);
        // The decode runs synchronously; StringUtils.isSpace also catches whitespace-only paths
        // that TextUtils.isEmpty lets through, which gives a null bitmap.
        myBitmap = StringUtils.isSpace(imgPath) ? null : BitmapFactory.decodeFile(imgPath);
        // PNG stays the format until a button is tapped.
        format = Bitmap.CompressFormat.PNG;
    }

    @Override
    public void onClickCallback(View v) {
        int viewId = v.getId();
        // Each format branch first resets every button via clearView, so only the tapped one stays
        // highlighted.
        if (viewId == R.id.ivConvImageSave) {
            startConv();
        } else if (viewId == R.id.tvConvImagePng) {
            clearView();
            mDataBinding.tvConvImagePng.setBackgroundResource(R.drawable.shape_format_on);
            mDataBinding.tvConvImagePng.setTextColor(Color.WHITE);
            format = Bitmap.CompressFormat.PNG;
        } else if (viewId == R.id.tvConvImageJpg) {
            clearView();
            mDataBinding.tvConvImageJpg.setBackgroundResource(R.drawable.shape_format_on);
            mDataBinding.tvConvImageJpg.setTextColor(Color.WHITE);
            // JPG and JPEG both select JPEG, and startConv gives either one the JPG suffix.
            format = Bitmap.CompressFormat.JPEG;
        } else if (viewId == R.id.tvConvImageJpeg) {
            clearView();
            mDataBinding.tvConvImageJpeg.setBackgroundResource(R.drawable.shape_format_on);
            mDataBinding.tvConvImageJpeg.setTextColor(Color.WHITE);
            format = Bitmap.CompressFormat.JPEG;
        } else if (viewId == R.id.tvConvImageWebp) {
            clearView();
            mDataBinding.tvConvImageWebp.setBackgroundResource(R.drawable.shape_format_on);
            mDataBinding.tvConvImageWebp.setTextColor(Color.WHITE);
            format = Bitmap.CompressFormat.WEBP;
        }
    }

    /**
     * Returns all four format buttons to the off background and the unselected text color.
     */
    private void clearView() {
        mDataBinding.tvConvImagePng.setBackgroundResource(R.drawable.shape_format_off);
        mDataBinding.tvConvImageJpg.setBackgroundResource(R.drawable.shape_format_off);
        mDataBinding.tvConvImageJpeg.setBackgroundResource(R.drawable.shape_format_off);
        mDataBinding.tvConvImageWebp.setBackgroundResource(R.drawable.shape_format_off);
        mDataBinding.tvConvImagePng.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.tvConvImageJpg.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.tvConvImageJpeg.setTextColor(Color.parseColor("#34A755"));
        mDataBinding.tvConvImageWebp.setTextColor(Color.parseColor("#34A755"));
    }

    private void startConv() {
        // Calls showDialog with the conv_ing text while the encoding runs.
        showDialog(getString(R.string.conv_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The bitmap and format are read once into locals, so the whole save uses one
                // consistent pair even if a format button is tapped meanwhile.
                Bitmap bitmap = myBitmap;
                Bitmap.CompressFormat format = ConvImageActivity.this.format;
                // The folder is the app's package name.
                String dirName = Utils.getApp().getPackageName();
                // JPEG gets the suffix JPG and the others use the enum name, so a save at millis
                // 123 gives 123_100.JPG, 123_100.PNG or 123_100.WEBP.
                String suffix = Bitmap.CompressFormat.JPEG.equals(format) ? "JPG" : format.name();
                String fileName = System.currentTimeMillis() + "_100." + suffix;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Before Android Q: write the file into DCIM directly and ask the media scanner to index it
                    if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Log.e("ImageUtils", "save to album need storage permission");
                    } else {
                        File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        // The target is DCIM/<package name>/<fileName> on shared storage.
                        File destFile = new File(picDir, dirName + "/" + fileName);
                        boolean saved = false;
                        if (BitmapUtil.isEmptyBitmap(bitmap)) {
                            Log.e("ImageUtils", "bitmap is empty.");
                        } else if (bitmap.isRecycled()) {
                            Log.e("ImageUtils", "bitmap is recycled.");
                        } else {
                            boolean created;
                            // An existing file is deleted first and the parent folder is created
                            // if absent; if either step fails, or createNewFile fails, created
                            // stays false and nothing is written.
                            if ((!destFile.exists() || destFile.delete())
                                    && FileUtil.createOrExistsDir(destFile.getParentFile())) {
                                try {
                                    created = destFile.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    created = false;
                                }
                            } else {
                                created = false;
                            }
                            if (created) {
                                OutputStream os = null;
                                try {
                                    os = new BufferedOutputStream(new FileOutputStream(destFile));
                                    // saved is true only if compress reports success at quality
                                    // 100; an IOException while opening the stream leaves it
                                    // false.
                                    saved = bitmap.compress(format, 100, os);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    // Closing in finally releases the file handle even when
                                    // compress fails.
                                    if (os != null) {
                                        try {
                                            os.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                Log.e("ImageUtils", "create or delete file <" + destFile + "> failed.");
                            }
                        }
                        if (saved && destFile.exists()) {
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.parse("file://" + destFile.getAbsolutePath()));
                            Utils.getApp().sendBroadcast(intent);
                        }
                    }
                } else {
                    // Android Q and later: insert through MediaStore as a pending entry, then publish it
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
                    // Targets the external images collection when shared storage is mounted,
                    // otherwise the internal one.
                    Uri contentUri = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                            ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                    // RELATIVE_PATH puts the entry in the same DCIM/<package name> folder the
                    // pre-Q branch uses.
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + dirName);
                    // IS_PENDING 1 keeps the row hidden from other apps while its bytes are
                    // written.
                    values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                    Uri uri = Utils.getApp().getContentResolver().insert(contentUri, values);
                    // A null uri from insert skips writing entirely.
                    if (uri != null) {
                        OutputStream os = null;
                        try {
                            os = Utils.getApp().getContentResolver().openOutputStream(uri);
                            bitmap.compress(format, 100, os);
                            values.clear();
                            // Clearing values and setting IS_PENDING 0 publishes the finished
                            // image; this step runs only after compress has returned.
                            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                            Utils.getApp().getContentResolver().update(uri, values, null, null);
                            MediaScanUtil.scan(uri);
                        } catch (Exception e) {
                            // Any exception removes the inserted row, so no empty or partial entry
                            // stays in the collection.
                            Utils.getApp().getContentResolver().delete(uri, null, null);
                            e.printStackTrace();
                        } finally {
                            if (os != null) {
                                try {
                                    os.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                // Emitted after either branch and carrying no result, so accept runs for the
                // handled failure paths too.
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                // new Handler() binds to the thread running accept; ConvImageSaveDoneTask is
                // posted 500 ms later with this activity.
                new Handler().postDelayed(new ConvImageSaveDoneTask(ConvImageActivity.this), 500);
            }
        });
    }
}
