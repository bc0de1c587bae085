package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import com.blankj.utilcode.util.Utils;

import host.MediaStoreStandIn;
import stark.common.basic.utils.MediaUtil;
import weimei.cam.android.R;

/** What the tests share: the host's parts Robolectric lacks, waiting, media files and view reads. */
public final class TestSupport {
    private TestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Grants storage access and registers the media-store stand-in, as the start does, and hands
     * utilcodex this run's app (on a device its own provider does that at start).
     */
    public static void setUpHost() {
        Utils.init(app());
        shadowOf(app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.MANAGE_EXTERNAL_STORAGE");
        Robolectric.buildContentProvider(MediaStoreStandIn.class).create("media");
    }

    /** Starts the manifest's launcher activity the way Android does. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        List<ResolveInfo> infos = app().getPackageManager().queryIntentActivities(main, 0);
        String name = infos.get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, main).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets background work and the main looper run, the looper's clock moving on 100 ms a round
     * (for the screens' postDelayed steps), until the condition holds (60 s at most).
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Types into the shown dialog's field and presses its button. */
    public static void dialogInput(int field, String text, int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(field)).setText(text);
        click(dialog.findViewById(button));
    }

    /** Types a name in the shown rename dialog and confirms. */
    public static void rename(String name) {
        dialogInput(R.id.etDialogRenameText, name, R.id.tvDialogRenameRight);
    }

    /** Presses the button and confirms the delete dialog it opens. */
    public static void delete(View button) {
        click(button);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogDeleteRight));
    }

    /** Answers the system picker the screen started last with the files; returns its request. */
    public static Intent pick(Activity host, File... files) {
        ShadowActivity.IntentForResult r = shadowOf(host).getNextStartedActivityForResult();
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent data = new Intent();
        if (files.length == 1) data.setData(Uri.fromFile(files[0]));
        else data.setClipData(clip);
        shadowOf(host).receiveResult(r.intent, Activity.RESULT_OK, data);
        idle();
        return r.intent;
    }

    /** The list's row at the position, scrolled to and laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> !list.isLayoutRequested() && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Every media cell of a list of days, over each day's grid. */
    public static List<View> cells(ViewGroup days) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < days.getChildCount(); i++) {
            ViewGroup grid = days.getChildAt(i).findViewById(R.id.rvAlbumDetailsItemList);
            for (int j = 0; j < grid.getChildCount(); j++) out.add(grid.getChildAt(j));
        }
        return out;
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The host's player, playing the file at the path for its real length. */
    public static void hostPlayer(Supplier<String> path) {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(
                (int) MediaUtil.getDuration(path.get()), 0));
    }

    /** The activity Robolectric was asked to start last, created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + intent);
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The text of the last toast (utilcodex draws its own toast view). */
    public static String toast() {
        if (ShadowToast.getLatestToast() == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        List<String> texts = texts(ShadowToast.getLatestToast().getView());
        return texts.isEmpty() ? null : texts.get(0);
    }

    /** Every visible text under the view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static File storage(String path) {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        return file;
    }

    public static File image(File file, int color) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A real video (testsrc with a sine tone) or, for audio names, a tone, made by ffmpeg. */
    public static File media(File file, int seconds) throws Exception {
        file.getParentFile().mkdirs();
        boolean audio = file.getName().matches(".*\\.(mp3|wav|aac|flac|m4a)");
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-y", "-loglevel", "error"));
        if (!audio) cmd.addAll(List.of("-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=320x240:rate=25"));
        cmd.addAll(List.of("-f", "lavfi", "-i", "sine=duration=" + seconds, "-shortest", file.getAbsolutePath()));
        run(cmd);
        return file;
    }

    public static byte[] read(Uri uri) throws IOException {
        try (InputStream in = app().getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    /** ffprobe's answer for one entry, e.g. "format=duration" or "stream=width". */
    public static String probe(File file, String entry) throws Exception {
        return run(List.of("ffprobe", "-v", "error", "-show_entries", entry, "-of",
                "default=noprint_wrappers=1:nokey=1", file.getAbsolutePath())).trim();
    }

    public static double seconds(File file) throws Exception {
        return Double.parseDouble(probe(file, "format=duration"));
    }

    private static String run(List<String> cmd) throws Exception {
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) throw new IOException(cmd + ": " + out);
        return out;
    }
}
