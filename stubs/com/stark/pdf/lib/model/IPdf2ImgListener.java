// Stand-in for the maker's PDF library com.stark.pdf.lib (not served by the registries): told when
// PdfUtil.pdf2Img starts (on the caller's thread) and ends (on the main thread).
package com.stark.pdf.lib.model;

import java.util.List;

public interface IPdf2ImgListener {
    void onStart();

    /**
     * imgPaths holds one PNG per page, in page order; it is empty when the PDF could not be read.
     */
    void onEnd(int pageCount, List<String> imgPaths);
}
