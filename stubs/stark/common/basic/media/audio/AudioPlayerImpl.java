// Stand-in for the maker's framework class stark.common.basic.media.audio.AudioPlayerImpl (not
// served by the registries): IAudioPlayer on android.media.MediaPlayer, reporting the play time
// every 500 ms while playing.
package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

public class AudioPlayerImpl implements IAudioPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (listener != null) listener.onUpdatePlayTime(player.getCurrentPosition(), player.getDuration());
            handler.postDelayed(this, 500);
        }
    };
    private MediaPlayer player;
    private boolean prepared;
    private IListener listener;

    @Override
    public void setListener(IListener listener) {
        this.listener = listener;
    }

    @Override
    public void play(String path) {
        stop();
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            resume();
        });
        player.setOnCompletionListener(mp -> changed(false));
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            player.pause();
            changed(false);
        }
    }

    @Override
    public void resume() {
        if (prepared && !player.isPlaying()) {
            player.start();
            changed(true);
        }
    }

    @Override
    public void stop() {
        if (player == null) return;
        boolean wasPlaying = isPlaying();
        prepared = false;
        player.release();
        player = null;
        if (wasPlaying) changed(false);
    }

    private void changed(boolean playing) {
        handler.removeCallbacks(tick);
        if (playing) tick.run();
        if (listener != null) listener.onPlayChange(playing);
    }
}
