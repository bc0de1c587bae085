package converterimpl;

import java.io.File;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import converterapi.ConvListener;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.MediaUtil;

import util.AppPaths;

/**
 * The video jobs, each run through EpEditor (ffmpeg) into a new file in root/myTemp.
 */
public class VideoConverterImpl {

    /**
     * The looks the filter screen offers, each an ffmpeg video filter.
     */
    public enum Filter {
        GRAY("hue=s=0"),
        SEPIA("colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131"),
        INVERT("negate"),
        BLUR("boxblur=4");

        private final String vf;

        Filter(String vf) {
            this.vf = vf;
        }
    }

    /**
     * Converts to another container. 3GP gets H.264 and AAC, as its default AMR has no encoder here.
     */
    public void convert(String videoPath, VideoFormat format, ConvListener listener) {
        if (format == VideoFormat.THREE_GP) {
            run(videoPath, MediaUtil.getDuration(videoPath), "3gp", listener, "-c:v", "libx264", "-c:a", "aac");
        } else {
            run(videoPath, MediaUtil.getDuration(videoPath), format.name().toLowerCase(), listener);
        }
    }

    /**
     * Keeps startMs..endMs of the video.
     */
    public void cut(String videoPath, long startMs, long endMs, ConvListener listener) {
        run(videoPath, endMs - startMs, "mp4", listener, "-ss", startMs / 1000f + "", "-t", (endMs - startMs) / 1000f + "");
    }

    /**
     * Keeps the sound only, in the given format.
     */
    public void extractAudio(String videoPath, AudioFormat format, ConvListener listener) {
        run(videoPath, MediaUtil.getDuration(videoPath), format.name().toLowerCase(), listener, "-vn");
    }

    /**
     * Crops to the rectangle of width x height at x, y, in video pixels. H.264 needs even sizes,
     * so an odd width or height loses one pixel.
     */
    public void crop(String videoPath, int width, int height, int x, int y, ConvListener listener) {
        run(videoPath, MediaUtil.getDuration(videoPath), "mp4", listener, "-vf", "crop=" + (width & ~1) + ":" + (height & ~1) + ":" + x + ":" + y);
    }

    public void filter(String videoPath, Filter filter, ConvListener listener) {
        run(videoPath, MediaUtil.getDuration(videoPath), "mp4", listener, "-vf", filter.vf);
    }

    /**
     * Plays picture and sound speed times as fast (0.5 to 100; 2 halves the length).
     */
    public void speed(String videoPath, float speed, ConvListener listener) {
        run(videoPath, (long) (MediaUtil.getDuration(videoPath) / speed), "mp4", listener, "-vf", "setpts=PTS/" + speed, "-af", "atempo=" + speed);
    }

    /**
     * ffmpeg -i videoPath options root/myTemp/<ms>.suffix
     */
    private void run(String videoPath, long durationMs, String suffix, ConvListener listener, String... options) {
        File dir = new File(AppPaths.getRootPath() + "/myTemp");
        dir.mkdirs();
        String outPath = dir + "/" + System.currentTimeMillis() + "." + suffix;
        String[] args = new String[options.length + 3];
        args[0] = "-i";
        args[1] = videoPath;
        System.arraycopy(options, 0, args, 2, options.length);
        args[args.length - 1] = outPath;
        EpEditor.execCmd(args, durationMs, new OnEditorListener() {
            @Override
            public void onSuccess() {
                listener.onSuccess(outPath);
            }

            @Override
            public void onFailure() {
                listener.onError("ffmpeg failed: " + videoPath);
            }

            @Override
            public void onProgress(float progress) {
                listener.onProgress((int) (progress * 100));
            }
        });
    }
}
