// Stand-in for the maker's PDF library com.stark.pdf.lib (not served by the registries): told when
// PdfUtil.img2Pdf starts (on the caller's thread) and ends (on the main thread).
package com.stark.pdf.lib.model;

public interface IPdfCreateListener {
    void onStart();

    /**
     * pdfPath is the written PDF when success is true.
     */
    void onEnd(boolean success, String pdfPath);
}
