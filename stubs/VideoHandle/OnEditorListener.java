// Stand-in for the VideoHandle (EpEditor) ffmpeg library (not served by the registries): what an edit reports back.
package VideoHandle;

/**
 * Called on the main thread.
 */
public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /**
     * @param progress done part of the output, 0 to 1
     */
    void onProgress(float progress);
}
