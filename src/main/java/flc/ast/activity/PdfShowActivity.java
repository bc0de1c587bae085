/*
 * Shows a PDF as a vertical list of page images and can copy the PDF into the shared Documents
 * collection. The source comes from the static pdfPath, which must be set before this activity
 * starts. initData converts the PDF with PdfUtil.pdf2Img and gives the resulting image paths to
 * PdfAdapter. The save button runs savePdf, which copies the file in doBackground and then, in
 * accept, schedules PdfShowSaveDoneTask.
 */
package flc.ast.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.stark.pdf.lib.model.IPdf2ImgListener;
import com.stark.pdf.lib.model.PdfUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.PdfAdapter;
import flc.ast.databinding.ActivityPdfShowBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.List;

import util.DateFormatUtil;

import stark.common.basic.utils.RxUtil;

import weimei.cam.android.R;

public class PdfShowActivity extends BaseAc<ActivityPdfShowBinding> {

    private PdfAdapter pdfAdapter;
    /**
     * Static, so it is shared by every instance; when it is empty, both initData and the save
     * button return without doing anything.
     */
    public static String pdfPath = "";
    @Override
    public int onCreate() {
        return R.layout.activity_pdf_show;
    }

    @Override
    public void initView() {
        mDataBinding.ivPdfShowBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivPdfShowSave.setOnClickListener(this);
        mDataBinding.rvPdfList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        pdfAdapter = new PdfAdapter();
        mDataBinding.rvPdfList.setAdapter(pdfAdapter);
        pdfAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(pdfPath))return;
        PdfUtil.pdf2Img(pdfPath, new IPdf2ImgListener() {
            @Override
            public void onStart() {
                showDialog(getString(R.string.conv_ing));
            }

            @Override
            public void onEnd(int pageCount, List<String> imgPaths) {
                dismissDialog();
                // A null or empty result leaves the list empty. Otherwise the adapter gets the
                // paths and total is set to their count; for example, a 5-page PDF yields 5 paths
                // and total 5.
                if (imgPaths==null|| imgPaths.size()==0)return;
                pdfAdapter.setList(imgPaths);
                pdfAdapter.total = imgPaths.size();
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.ivPdfShowSave:
                if (TextUtils.isEmpty(pdfPath))return;
                savePdf();
                break;
        }
    }

    private void savePdf() {
        showDialog(getString(R.string.save_ing));

        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String o) {
                // Keeps the saving dialog up for 500 ms before the done task runs.
                new Handler().postDelayed(new PdfShowSaveDoneTask(PdfShowActivity.this), 500);
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                File pdfFile = new File(pdfPath);
                // If the file is missing, nothing is inserted. onNext below still fires, so the
                // saving dialog is always followed by the done task.
                if (pdfFile.exists()) {
                    ContentResolver contentResolver = mContext.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    // The display name is "Tmp" followed by the current time in yyyy-MM-dd
                    // HH:mm:ss form and ".pdf". The entry is placed under the Documents relative
                    // path.
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Tmp" + DateFormatUtil.formatMillis(System.currentTimeMillis(), DateFormatUtil.getDateFormat("yyyy-MM-dd HH:mm:ss")) + ".pdf");
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS);
                    Uri uri = contentResolver.insert(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), contentValues);
                    if (uri != null) {
                        try (OutputStream outputStream = contentResolver.openOutputStream(uri);
                             FileInputStream fileInputStream = new FileInputStream(pdfFile)) {
                            if (outputStream != null) {
                                byte[] buffer = new byte[1024];
                                int bytesRead;
                                // Copies in 1024-byte chunks until read returns -1; for example, a
                                // 2500-byte file is read as 1024, 1024 and 452 bytes.
                                while ((bytesRead = fileInputStream.read(buffer)) > 0) {
                                    outputStream.write(buffer, 0, bytesRead);
                                }
                            }
                        } catch (Exception e) {
                            // Copy errors are only printed, and the emit below still runs.
                            e.printStackTrace();
                        }
                    }
                }
                emitter.onNext("");
            }
        });

    }
}
