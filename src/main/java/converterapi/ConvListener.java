package converterapi;

/**
 * What a VideoConverterImpl job reports back, on the main thread.
 */
public interface ConvListener {
    /**
     * @param progress done part, 0 to 100
     */
    void onProgress(int progress);

    /**
     * @param outPath the finished file
     */
    void onSuccess(String outPath);

    void onError(String msg);
}
