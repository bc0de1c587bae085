// Stand-in for the maker's PDF library com.stark.pdf.lib (not served by the registries): writes a
// PDF from images and renders a PDF's pages to images with Apache PDFBox, as Android's PdfDocument
// and PdfRenderer have no native part under Robolectric.
package com.stark.pdf.lib.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.Utils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.rendering.PDFRenderer;

import stark.common.basic.utils.RxUtil;

public class PdfUtil {

    /**
     * Writes a PDF with one page per image, each page the size of its image, into the app's cache
     * folder. The work runs in the background; onEnd comes on the main thread.
     */
    public static void img2Pdf(List<String> imgPaths, IPdfCreateListener listener) {
        listener.onStart();
        File pdfFile = new File(workDir(), System.currentTimeMillis() + ".pdf");
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                try (PDDocument doc = new PDDocument()) {
                    for (String path : imgPaths) {
                        // Decoded by Android, so any format it reads works; handed on as JPEG.
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                        PDImageXObject image =
                                JPEGFactory.createFromByteArray(doc, bytes.toByteArray());
                        PDPage page =
                                new PDPage(new PDRectangle(image.getWidth(), image.getHeight()));
                        doc.addPage(page);
                        try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                            content.drawImage(image, 0, 0);
                        }
                    }
                    doc.save(pdfFile);
                    emitter.onNext(pdfFile.getPath());
                } catch (Exception e) {
                    // An unreadable image or a failed write ends with success false.
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }

            @Override
            public void accept(String pdfPath) {
                listener.onEnd(!pdfPath.isEmpty(), pdfPath);
            }
        });
    }

    /**
     * Renders every page at 72 dpi (one pixel a point) to a PNG in the app's cache folder. The work
     * runs in the background; onEnd comes on the main thread.
     */
    public static void pdf2Img(String pdfPath, IPdf2ImgListener listener) {
        listener.onStart();
        File dir = workDir();
        // The names change on every call, so no cached image of an older PDF is shown.
        String prefix = System.currentTimeMillis() + "_";
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                List<String> imgPaths = new ArrayList<>();
                try (PDDocument doc = Loader.loadPDF(new File(pdfPath))) {
                    PDFRenderer renderer = new PDFRenderer(doc);
                    for (int i = 0; i < doc.getNumberOfPages(); i++) {
                        File imgFile = new File(dir, prefix + i + ".png");
                        ImageIO.write(renderer.renderImage(i), "png", imgFile);
                        imgPaths.add(imgFile.getPath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onNext(imgPaths);
            }

            @Override
            public void accept(List<String> imgPaths) {
                listener.onEnd(imgPaths.size(), imgPaths);
            }
        });
    }

    private static File workDir() {
        File dir = new File(Utils.getApp().getCacheDir(), "pdf");
        dir.mkdirs();
        return dir;
    }
}
