package trackview;

/**
 * Slider moves of the clip track view (BottomTrackView). Times are in ms.
 */
public interface ClipTrackListener {
    /**
     * The clip range is now startTime..endTime of allDuration; leftDuration and rightDuration are
     * the parts cut off before and after it.
     */
    void clipLeftSliderChange(long allDuration, long startTime, long endTime, long leftDuration, long rightDuration);

    void clipRightSliderChange(long allDuration, long startTime, long endTime, long leftDuration, long rightDuration);

    void cropFirstLeftSliderChange(long leftTime, long rightTime, long cropWidth, long cutWidth, long allDuration);

    void cropFirstRightSliderChange(long leftTime, long rightTime, long cropWidth, long cutWidth, long allDuration);

    void cropSecondLeftSliderChange(long leftTime, long rightTime, long cropWidth, long cutWidth, long allDuration);

    void cropSecondRightSliderChange(long leftTime, long rightTime, long cropWidth, long cutWidth, long allDuration);

    void splitFirstSliderChange(long leftTime, long rightTime, long splitWidth1, long splitWidth2, long allDuration);

    void splitSecondSliderChange(long leftTime, long rightTime, long splitWidth1, long splitWidth2, long allDuration);
}
