/*
 * Lets the user pick media from the device album and passes the picks to a tool chosen by the
 * static kind. initData sets the title, the count text and whether videos or images load, then
 * asks for storage access; getData fills the album list only after access is granted. Ticking
 * album items and tapping thumbnails in the horizontal strip both edit listSel, which feeds the
 * strip and the count label. The start button either turns all selected images into one PDF (kind
 * 0) or, for the other kinds, writes the one selected path into a static field of the target
 * activity before opening it.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.pdf.lib.model.IPdfCreateListener;
import com.stark.pdf.lib.model.PdfUtil;

import media.MediaListProvider;
import flc.ast.BaseAc;
import flc.ast.adapter.AlbumDetailsAdapter;
import flc.ast.adapter.ImageAdapter;
import flc.ast.bean.MyAlbumDetailsBean;
import flc.ast.bean.MyAlbumDetailsItemBean;
import flc.ast.databinding.ActivityImgToPdfBinding;
import album.MediaItemMapper;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import weimei.cam.android.R;

public class ImgToPdfActivity extends BaseAc<ActivityImgToPdfBinding> {

    /**
     * Set by the caller before this screen starts; initData handles 0 to 7, where 0 and 1 load
     * images and 2 to 7 load videos.
     */
    public static int kind;
    //0：图片转pdf
    private AlbumDetailsAdapter detailsAdapter;
    private ImageAdapter imageAdapter;

    /**
     * Selected paths in the order they were picked; the album callback and strip taps both edit
     * it, and it is passed to imageAdapter.setList after each change.
     */
    private List<String> listSel = new ArrayList<>();
    /**
     * String resource id of the count template, chosen in initData; it is formatted with the
     * selection count as a string, e.g. "3".
     */
    private int tipText;
    /**
     * Chosen in initData and read by getData to request media type 2 (videos) or 1 (images).
     */
    private boolean isVideo = false;

    @Override
    public int onCreate() {
        return R.layout.activity_img_to_pdf;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivImgToPdfBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvImgToPdfStart.setOnClickListener(this);
        mDataBinding.rvImgToPdfAlbum.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        detailsAdapter = new AlbumDetailsAdapter();
        mDataBinding.rvImgToPdfAlbum.setAdapter(detailsAdapter);
        // The adapter reports an item's check flag with its path: true removes the path from
        // listSel, false appends it; the label and strip are then rebuilt from listSel.
        detailsAdapter.listener = new AlbumDetailsAdapter.AlbumDetailsChangeListener() {
            @Override
            public void onChange(boolean check, String path) {
                if (check) {
                    listSel.remove(path);
                } else {
                    listSel.add(path);
                }
                mDataBinding.tvImgToPdfSelNum.setText(String.format(getString(tipText), "" + listSel.size()));
                imageAdapter.setList(listSel);
            }
        };

        detailsAdapter.editMode = true;

        mDataBinding.rvImgToPdfSel.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ImageAdapter();
        mDataBinding.rvImgToPdfSel.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only taps on the selected-image strip are handled; removing an image there also unchecks
        // each album item with the same path, so both lists stay in step.
        if (adapter == imageAdapter) {
            List<MyAlbumDetailsBean> validData = detailsAdapter.getValidData();
            for (MyAlbumDetailsBean albumDetailsBean : validData) {
                if (albumDetailsBean.items != null && albumDetailsBean.items.size() > 0) {
                    for (MyAlbumDetailsItemBean detailsItemBean : albumDetailsBean.items) {
                        if (detailsItemBean.getPath().equals(imageAdapter.getItem(position))) {
                            detailsItemBean.checked = false;
                        }
                    }
                }
            }
            // Full refresh, because the unchecked item may sit in any album group.
            detailsAdapter.notifyDataSetChanged();
            listSel.remove(imageAdapter.getItem(position));
            imageAdapter.setList(listSel);
            // Count is read from the strip's data after setList, e.g. three picks minus one tap
            // shows 2.
            mDataBinding.tvImgToPdfSelNum.setText(String.format(getString(tipText), "" + imageAdapter.getData().size()));
        }
    }

    /**
     * Loads images or videos according to isVideo, groups them with MediaItemMapper and hands the
     * list to accept; an empty result hides the album list and shows the no-data view.
     */
    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<MyAlbumDetailsBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MyAlbumDetailsBean>> emitter) {
                List<MyAlbumDetailsBean> dataList = new ArrayList<>();
                // 2 loads videos, 1 loads images
                List mediaList = MediaListProvider.loadMedia(mContext, isVideo ? 2 : 1);

                // Mapping is skipped when nothing was found, so an empty list is still emitted and
                // accept shows the no-data view.
                if (mediaList.size() > 0) {
                    dataList.addAll(MediaItemMapper.map(mediaList));
                }
                emitter.onNext(dataList);
            }

            @Override
            public void accept(List<MyAlbumDetailsBean> data) {
                if (data != null && data.size() > 0) {
                    detailsAdapter.setList(data);
                    mDataBinding.rvImgToPdfAlbum.setVisibility(View.VISIBLE);
                    mDataBinding.imgToPdfNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvImgToPdfAlbum.setVisibility(View.GONE);
                    mDataBinding.imgToPdfNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * getData runs only from onGranted; if access is refused, the album list stays empty.
     */
    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_storage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getData();
                    }
                }).request();
    }

    /**
     * Converts the strip's paths, in strip order, into one PDF. Zero images or more than 20 shows
     * a toast and stops, e.g. 21 picks never reach PdfUtil. On success the PDF path goes into
     * PdfShowActivity.pdfPath before that screen opens.
     */
    private void startConv() {
        List<String> data = imageAdapter.getData();
        if (data.size() == 0 || data.size() > 20) {
            ToastUtils.showShort(R.string.please_select_image);
            return;
        }
        PdfUtil.img2Pdf(data, new IPdfCreateListener() {
            @Override
            public void onStart() {
                showDialog(getString(R.string.conv_ing));
            }

            @Override
            public void onEnd(boolean success, String pdfPath) {
                dismissDialog();
                if (success) {
                    PdfShowActivity.pdfPath = pdfPath;
                    startActivity(PdfShowActivity.class);
                } else {
                    ToastUtils.showShort(R.string.conv_def);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Picks the title, the count template and the media type; kinds 2 to 7 share the video
        // setup.
        switch (kind) {
            case 0:
                mDataBinding.tvImgToPdfTitle.setText(R.string.file_kind1);
                tipText = R.string.sel_picture_num1;
                isVideo = false;
                break;
            case 1:
                mDataBinding.tvImgToPdfTitle.setText(R.string.sel_picture_title);
                tipText = R.string.sel_picture_num2;
                isVideo = false;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                mDataBinding.tvImgToPdfTitle.setText(R.string.sel_video_title);
                tipText = R.string.sel_picture_num3;
                isVideo = true;
                break;
        }
        // Shows a count of zero before any pick.
        mDataBinding.tvImgToPdfSelNum.setText(String.format(getString(tipText), "0"));
        // Album loading waits on the permission result.
        getPermission();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvImgToPdfStart:
                if (kind == 0) {
                    startConv();
                } else {
                    // Every tool except the PDF one takes exactly one file, and zero or several
                    // picks show a toast. For example, kind 4 with one video stores its path in
                    // VideoCutActivity.videoPath and opens that screen.
                    if (listSel.size() == 1) {
                        Class cls = null;
                        switch (kind) {
                            case 1:
                                ConvImageActivity.imgPath = listSel.get(0);
                                cls = ConvImageActivity.class;
                                break;
                            case 2:
                                ConvVideoActivity.videoPath = listSel.get(0);
                                cls = ConvVideoActivity.class;
                                break;
                            case 3:
                                MusicExtractActivity.videoPath = listSel.get(0);
                                cls = MusicExtractActivity.class;
                                break;
                            case 4:
                                VideoCutActivity.videoPath = listSel.get(0);
                                cls = VideoCutActivity.class;
                                break;
                            case 5:


                                VideoFilterActivity.videoPath = listSel.get(0);
                                cls = VideoFilterActivity.class;
                                break;
                            case 6:
                                VideoSpeedActivity.videoPath = listSel.get(0);
                                cls = VideoSpeedActivity.class;
                                break;
                            case 7:
                                VideoCropActivity.videoPath = listSel.get(0);
                                cls = VideoCropActivity.class;
                                break;
                            default:
                                return;
                        }
                        startActivity(cls);
                    } else {
                        ToastUtils.showShort(R.string.please_select_image);
                    }
                }
                break;
        }
    }
}
