// Stand-in for the VideoHandle (EpEditor) ffmpeg library (not served by the registries): runs the system's ffmpeg as a process.
package VideoHandle;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.utils.MediaUtil;

/**
 * Runs ffmpeg on a background thread and reports its progress and result on the main thread.
 */
public class EpEditor {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * Converts an audio file into the format its output name ends with (.mp3, .wav, .flac, .aac ...).
     */
    public static void audioFormatConvert(String inPath, String outPath, OnEditorListener listener) {
        execCmd(new String[]{"-i", inPath, "-vn", outPath}, MediaUtil.getDuration(inPath), listener);
    }

    /**
     * Runs "ffmpeg -y <args>". The progress is the output time reached against durationMs, the
     * expected length of the output.
     */
    public static void execCmd(String[] args, long durationMs, OnEditorListener listener) {
        new Thread(() -> {
            boolean ok = run(args, durationMs, listener);
            sHandler.post(() -> {
                if (ok) listener.onSuccess();
                else listener.onFailure();
            });
        }).start();
    }

    private static boolean run(String[] args, long durationMs, OnEditorListener listener) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-v", "error", "-progress", "pipe:1"));
        cmd.addAll(Arrays.asList(args));
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                // out_time_us is the output time reached in microseconds, N/A before the first frame
                if (line.matches("out_time_us=\\d+") && durationMs > 0) {
                    float progress = Math.min(1f, Long.parseLong(line.substring(12)) / 1000f / durationMs);
                    sHandler.post(() -> listener.onProgress(progress));
                }
            }
            return process.waitFor() == 0;
        } catch (Exception e) {
            return false;
        }
    }
}
