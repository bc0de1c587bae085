/*
 * Drives each video tool end to end under Robolectric: a real clip is made with ffmpeg, a tool
 * screen is opened (mostly through the home screen's Play tab and the one-video picker), its views
 * are worked, and the test waits for the save toast and the return to HomeActivity before checking
 * the written file with ffprobe or raw pixels. The chosen video and the result travel between
 * screens through static path fields on the activities, so tests that skip the picker set those
 * fields before building a screen. The private helpers open a tool, find the saved file, and drive
 * the track, crop and player views.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.banshengyanyu.bottomtrackviewlib.BottomTrackView;
import com.banshengyanyu.bottomtrackviewlib.ClipVideoTrackView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import cutview.CutView;
import flc.ast.activity.ConvVideoActivity;
import flc.ast.activity.ExtractResultActivity;
import flc.ast.activity.ImgToPdfActivity;
import flc.ast.activity.MusicExtractActivity;
import flc.ast.activity.VideoCropActivity;
import flc.ast.activity.VideoCutActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoSpeedActivity;

import weimei.cam.android.R;

@RunWith(RobolectricTestRunner.class)
public class VideoToolJobsTest {

    @Test
    public void extractMusicOfARangeThenPlayRenameAndSave() throws Exception {
        // The picker hands this screen the 3 s clip, so the end label starts at 00:03.
        MusicExtractActivity act = tool(R.id.tvMusicExtract, MusicExtractActivity.class);
        assertEquals("00:03", text(act, R.id.tvEndTime));
        // Sliders at 500 ms and 2000 ms give a 1.5 s range, and the end label then shows the 2000
        // ms end as 00:02.
        track(act, R.id.clipTrackView).moveLeftSlider(500);
        track(act, R.id.clipTrackView).moveRightSlider(2000);
        assertEquals("00:02", text(act, R.id.tvEndTime));
        TestSupport.click(act.findViewById(R.id.tvMusicExtractStart));
        // The job is over once the result screen is asked to start; peek leaves that intent for
        // next() to take later.
        TestSupport.waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        // The progress dialog's text is the second child of its content's first child and must
        // read like "Extracting…42%"; by now the dialog is dismissed.
        ViewGroup box = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) box.getChildAt(1)).getText().toString().matches("Extracting…\\d+%"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        File mp3 = new File(ExtractResultActivity.resultPath);
        assertEquals("mp3", TestSupport.probe(mp3, "stream=codec_name"));
        // The mp3 covers only the chosen 1.5 s, within 0.15 s.
        assertEquals(1.5, TestSupport.seconds(mp3), 0.15);

        // Set before the result screen starts, so its player reports the file's real length, which
        // shows as 00:01 for 1.5 s.
        TestSupport.hostPlayer(() -> ExtractResultActivity.resultPath);
        ExtractResultActivity result = TestSupport.next(act, ExtractResultActivity.class);
        TestSupport.waitFor(() -> "00:01".equals(text(result, R.id.tvMusicTotalTime)));
        TestSupport.click(result.findViewById(R.id.ivExtractResultRename));
        TestSupport.rename("tune");
        assertEquals("tune", text(result, R.id.tvExtractResultName));
        TestSupport.click(result.findViewById(R.id.ivExtractResultSave));
        // The file saved() returns is ignored, since it only looks in Movies/ and the audio goes
        // to Music/ under the new name.
        saved(result);
        File saved = TestSupport.storage("Music/tune.mp3");
        assertEquals(1.5, TestSupport.seconds(saved), 0.15);
    }

    @Test
    public void cutKeepsTheRangeAndSaves() throws Exception {
        VideoCutActivity act = tool(R.id.tvVideoCut, VideoCutActivity.class);
        // A 1000 to 2500 ms range: 1.5 s long, starting at 00:01.
        track(act, R.id.trackView).moveLeftSlider(1000);
        track(act, R.id.trackView).moveRightSlider(2500);
        assertEquals("00:01", text(act, R.id.tvVideoCutStart));
        TestSupport.click(act.findViewById(R.id.ivVideoCutSave));
        File out = saved(act);
        assertEquals(1.5, TestSupport.seconds(out), 0.15);
        // ffprobe prints one line per stream; the first line must be 320, the width media() gave
        // testsrc.
        assertEquals("320", TestSupport.probe(out, "stream=width").split("\n")[0]);
    }

    @Test
    public void grayFilterTakesTheColourOut() throws Exception {
        VideoFilterActivity act = tool(R.id.tvVideoFilter, VideoFilterActivity.class);
        ViewGroup chips = act.findViewById(R.id.rvFilterList);
        // The tapped chip turns white while the others do not; chip 0, labelled Gray, is then
        // chosen.
        TestSupport.click(chips.getChildAt(2));
        assertEquals(Color.WHITE, ((TextView) chips.getChildAt(2)).getCurrentTextColor());
        assertFalse(((TextView) chips.getChildAt(0)).getCurrentTextColor() == Color.WHITE);
        TestSupport.click(chips.getChildAt(0));
        assertEquals("Gray", ((TextView) chips.getChildAt(0)).getText().toString());
        TestSupport.click(act.findViewById(R.id.ivVideoFilterSave));
        File out = saved(act);
        // The testsrc source has channel gaps above 100, while the gray output must stay under 8;
        // the length stays the full 3 s.
        assertTrue(colour(new File(VideoFilterActivity.videoPath)) > 100);
        assertTrue(colour(out) < 8);
        assertEquals(3, TestSupport.seconds(out), 0.15);
    }

    @Test
    public void speedTwiceHalvesTheLength() throws Exception {
        VideoSpeedActivity act = tool(R.id.tvVideoSpeed, VideoSpeedActivity.class);
        // The third chip is the 2x one.
        TextView chip = (TextView) ((ViewGroup) act.findViewById(R.id.rvSpeedList)).getChildAt(2);
        assertEquals("2x", chip.getText().toString());
        TestSupport.click(chip);
        TestSupport.click(act.findViewById(R.id.ivVideoSpeedSave));
        File out = saved(act);
        // 3 s at 2x gives 1.5 s for the container, and the second stream listed must last 1.5 s as
        // well.
        assertEquals(1.5, TestSupport.seconds(out), 0.15);
        assertEquals(1.5, Double.parseDouble(TestSupport.probe(out, "stream=duration").split("\n")[1]), 0.15);
    }

    @Test
    public void cropTurnsTheDraggedFrameIntoVideoPixels() throws Exception {
        VideoCropActivity act = tool(R.id.tvVideoCorp, VideoCropActivity.class);
        // The VideoView's prepared callback is fired by hand here with the clip's size, before the
        // crop frame is checked.
        prepare(act);
        CutView cut = act.findViewById(R.id.cutView);
        assertTrue(cut.getRectWidth() > 0 && cut.getRectHeight() > 0);
        // the frame's top left corner dragged to the picture's middle
        float[] frame = cut.getCutArr();
        View video = act.findViewById(R.id.videoView);
        // Moving the frame's top-left corner by half its own size leaves a frame half as wide and
        // high, so the 320x240 clip must come out 160x120, within 2 pixels.
        drag(cut, video.getLeft() + frame[0], video.getTop() + frame[1],
                video.getLeft() + cut.getRectWidth() / 2f, video.getTop() + cut.getRectHeight() / 2f);
        TestSupport.click(act.findViewById(R.id.saveButton));
        File out = saved(act);
        assertEquals(160, Integer.parseInt(TestSupport.probe(out, "stream=width").split("\n")[0]), 2);
        assertEquals(120, Integer.parseInt(TestSupport.probe(out, "stream=height").split("\n")[0]), 2);
    }

    @Test
    public void noRangeChosenAsksForOne() throws Exception {
        // A 2 s clip set straight into both screens' static paths, with no slider moved.
        TestSupport.setUpHost();
        String path = TestSupport.media(TestSupport.storage("Movies/clip.mp4"), 2).getPath();
        VideoCutActivity.videoPath = path;
        MusicExtractActivity.videoPath = path;
        Activity cut = Robolectric.buildActivity(VideoCutActivity.class).setup().get();
        Activity extract = Robolectric.buildActivity(MusicExtractActivity.class).setup().get();
        // Cleared so toast() reads only the toast this press shows.
        ShadowToast.reset();
        TestSupport.click(cut.findViewById(R.id.ivVideoCutSave));
        assertEquals("Please choose a range first", TestSupport.toast());
        ShadowToast.reset();
        TestSupport.click(extract.findViewById(R.id.tvMusicExtractStart));
        assertEquals("Please choose a range first", TestSupport.toast());
    }

    @Test
    public void withAnEmptyPathPlayAndLeavingDoNothing() throws Exception {
        TestSupport.setUpHost();
        // An empty path; the test passes if pressing play and walking each screen through pause,
        // stop and destroy throws nothing.
        MusicExtractActivity.videoPath = "";
        ConvVideoActivity.videoPath = "";
        for (Class<? extends Activity> screen : List.of(MusicExtractActivity.class, ConvVideoActivity.class)) {
            ActivityController<? extends Activity> open = Robolectric.buildActivity(screen).setup();
            TestSupport.click(open.get().findViewById(R.id.ivVideoPlay));
            open.pause().stop().destroy();
        }
    }

    @Test
    public void extractResultSavesUnderItsOwnNameUnlessRenamedAndRefusesAnEmptyName() throws Exception {
        TestSupport.setUpHost();
        // A 2 s mp3 named 123.mp3 in the app's files dir stands as the extract result, so its name
        // is the default.
        File mp3 = TestSupport.media(new File(TestSupport.app().getFilesDir(), "myTemp/123.mp3"), 2);
        ExtractResultActivity.resultPath = mp3.getPath();
        TestSupport.hostPlayer(() -> ExtractResultActivity.resultPath);
        ExtractResultActivity result = Robolectric.buildActivity(ExtractResultActivity.class).setup().get();
        TestSupport.click(result.findViewById(R.id.ivExtractResultRename));
        ShadowToast.reset();
        // An empty name shows a toast and keeps the dialog open; cancelling leaves the name as
        // 123.mp3.
        TestSupport.rename("");
        assertEquals("Please enter a name", TestSupport.toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogRenameCancel));
        assertEquals("123.mp3", text(result, R.id.tvExtractResultName));
        TestSupport.click(result.findViewById(R.id.ivExtractResultSave));
        saved(result);
        assertTrue(TestSupport.storage("Music/123.mp3").isFile());

        // the name offered again is taken as it is
        TestSupport.click(result.findViewById(R.id.ivExtractResultRename));
        // The dialog offers the name without its extension; confirming it unchanged and saving
        // again must still leave just one 123.mp3 in Music/.
        assertEquals("123", TestSupport.text(ShadowDialog.getLatestDialog().findViewById(R.id.etDialogRenameText)));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogRenameRight));
        TestSupport.click(result.findViewById(R.id.ivExtractResultSave));
        saved(result);
        assertEquals(List.of("123.mp3"), List.of(TestSupport.storage("Music/123.mp3").getParentFile().list()));
    }

    /** Play tab button -> the picker of one video (a 3 s one made under Movies/) -> the tool. */
    private static <T extends Activity> T tool(int button, Class<T> cls) throws Exception {
        TestSupport.setUpHost();
        // Every tool starts from a 3 s clip in public Movies/.
        TestSupport.media(TestSupport.storage("Movies/clip.mp4"), 3);
        Activity home = TestSupport.launch().get();
        TestSupport.click(home.findViewById(R.id.tvHomePlay));
        TestSupport.click(home.findViewById(button));
        ImgToPdfActivity pick = TestSupport.next(home, ImgToPdfActivity.class);
        ViewGroup days = pick.findViewById(R.id.rvImgToPdfAlbum);
        // The picker loads its grid in the background; the wait ends when its one cell, the clip,
        // is shown.
        TestSupport.waitFor(() -> TestSupport.cells(days).size() == 1);
        TestSupport.click(TestSupport.cells(days).get(0));
        TestSupport.click(pick.findViewById(R.id.tvImgToPdfStart));
        return TestSupport.next(pick, cls);
    }

    /** Waits for save_suc and HomeActivity; returns the one new file in public Movies/. */
    private static File saved(Activity act) {
        // Clears earlier toasts so toast() returns the one this save shows.
        ShadowToast.reset();
        TestSupport.waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals("Saved", TestSupport.toast());
        TestSupport.next(act, HomeActivity.class);
        // The dummy name only yields the Movies/ folder; the source clip is left out of the
        // listing.
        File[] files = TestSupport.storage("Movies/x").getParentFile().listFiles((d, n) -> !n.equals("clip.mp4"));
        // With no new file, or more than one, this returns null.
        return files == null || files.length != 1 ? null : files[0];
    }

    private static ClipVideoTrackView track(Activity act, int id) {
        // The range sliders live on the ClipVideoTrackView inside the BottomTrackView.
        return ((BottomTrackView) act.findViewById(id)).getClipVideoTrackView();
    }

    private static String text(Activity act, int id) {
        return TestSupport.text(act.findViewById(id));
    }

    /** The VideoView's player, prepared with the video's real size, as the host would. */
    private static void prepare(VideoCropActivity act) throws Exception {
        File video = new File(VideoCropActivity.videoPath);
        int w = Integer.parseInt(TestSupport.probe(video, "stream=width").split("\n")[0]);
        int h = Integer.parseInt(TestSupport.probe(video, "stream=height").split("\n")[0]);
        // A plain MediaPlayer with only the video width and height overridden, as the prepared
        // callback needs.
        shadowOf((VideoView) act.findViewById(R.id.videoView)).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return w;
            }

            @Override
            public int getVideoHeight() {
                return h;
            }
        });
    }

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // All three events share one down time; the move and the up come 50 and 60 ms after it,
        // and idle() then runs any work they post.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x1, y1, 0));
        TestSupport.idle();
    }

    /** The largest gap between a pixel's red, green and blue in the first frame (0 for gray). */
    private static int colour(File video) throws Exception {
        // ffmpeg writes the first frame to stdout as raw rgb24, three bytes per pixel.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", video.getPath(), "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] rgb = p.getInputStream().readAllBytes();
        // The output is read in full before waiting, so a full pipe cannot stall ffmpeg.
        p.waitFor();
        int max = 0;
        // The bound skips a trailing partial pixel.
        for (int i = 0; i + 2 < rgb.length; i += 3) {
            // Java bytes are signed, so masking with 255 turns -56 into 200.
            int r = rgb[i] & 255, g = rgb[i + 1] & 255, b = rgb[i + 2] & 255;
            // A pixel of 200, 40, 40 gives 160; a gray pixel gives 0.
            max = Math.max(max, Math.max(Math.abs(r - g), Math.max(Math.abs(g - b), Math.abs(r - b))));
        }
        return max;
    }
}
