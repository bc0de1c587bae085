// Stand-in for the maker's framework interface stark.common.basic.media.audio.IAudioPlayer (not
// served by the registries): an audio player that reports play state and play time.
package stark.common.basic.media.audio;

public interface IAudioPlayer {
    interface IListener {
        void onPlayChange(boolean isPlaying);

        /** Times in milliseconds. */
        void onUpdatePlayTime(int curTime, int totalTime);
    }

    void setListener(IListener listener);

    /** Prepares the file and starts playing it. */
    void play(String path);

    boolean isPlaying();

    void pause();

    /** Starts again where it paused, once prepared. */
    void resume();

    /** Stops and releases the player. */
    void stop();
}
