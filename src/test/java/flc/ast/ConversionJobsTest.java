/*
 * Drives the conversion screens reached from the File tab under Robolectric: pictures to a PDF,
 * and picture, video and music files to other formats. Each test prepares the host and creates
 * media in shared storage. It picks them in ImgToPdfActivity, or hands a path to a converter's
 * static field, then taps save. save compares the output folder's listing before and after the
 * "Saved" toast to find the single new file. That file is checked by its name, its leading bytes,
 * the format name and duration TestSupport.probe and seconds report, or its page count from
 * PDFBox.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import flc.ast.activity.ConvImageActivity;
import flc.ast.activity.ConvMusicActivity;
import flc.ast.activity.ConvVideoActivity;
import flc.ast.activity.ImgToPdfActivity;
import flc.ast.activity.PdfShowActivity;
import flc.ast.activity.SelMusicActivity;

import weimei.cam.android.R;

@RunWith(RobolectricTestRunner.class)
public class ConversionJobsTest {

    @Test
    public void imagesToPdfShowsOnePageAnImageAndSavesThePdf() throws Exception {
        TestSupport.setUpHost();
        TestSupport.image(TestSupport.storage("DCIM/a.png"), Color.RED);
        TestSupport.image(TestSupport.storage("DCIM/b.jpg"), Color.BLUE);
        ImgToPdfActivity pick = pick(R.id.llFileKind1, 2);
        List<View> cells = cells(pick);
        TestSupport.click(cells.get(0));
        TestSupport.click(cells.get(1));
        // Both taps land in the selection strip, which then holds two items.
        assertEquals(2, ((RecyclerView) pick.findViewById(R.id.rvImgToPdfSel)).getAdapter().getItemCount());
        TestSupport.click(pick.findViewById(R.id.tvImgToPdfStart));
        // The PDF is built in the background, so the test waits until the next activity has
        // started.
        TestSupport.waitFor(() -> shadowOf(pick).peekNextStartedActivity() != null);
        PdfShowActivity show = TestSupport.next(pick, PdfShowActivity.class);
        // PdfShowActivity finds the PDF through its static pdfPath; two pictures give two pages.
        assertEquals(2, pages(new File(PdfShowActivity.pdfPath)));
        RecyclerView list = show.findViewById(R.id.rvPdfList);
        TestSupport.waitFor(() -> list.getChildCount() == 2);
        // Each page row is labelled with its page number over the total.
        assertTrue(TestSupport.texts(list).containsAll(List.of("1/2", "2/2")));

        ShadowToast.reset();
        TestSupport.click(show.findViewById(R.id.ivPdfShowSave));
        TestSupport.waitFor(() -> "Saved".equals(TestSupport.toast()));
        // Saving shows "Saved" and goes back to the home screen.
        TestSupport.next(show, HomeActivity.class);
        // Only the parent of "Documents/x" is used, that is the Documents folder, which must hold
        // exactly one PDF of two pages.
        File[] saved = TestSupport.storage("Documents/x").getParentFile().listFiles((d, n) -> n.endsWith(".pdf"));
        assertEquals(1, saved.length);
        assertEquals(2, pages(saved[0]));
    }

    @Test
    public void imageConvertsToJpgUnderDcim() throws Exception {
        TestSupport.setUpHost();
        TestSupport.image(TestSupport.storage("Pictures/a.png"), Color.GREEN);
        ImgToPdfActivity pick = pick(R.id.llFileKind3, 1);
        TestSupport.click(cells(pick).get(0));
        TestSupport.click(pick.findViewById(R.id.tvImgToPdfStart));
        ConvImageActivity conv = TestSupport.next(pick, ConvImageActivity.class);
        TestSupport.click(conv.findViewById(R.id.tvConvImageJpg));
        File out = save(conv, R.id.ivConvImageSave, "DCIM/weimei.cam.android");
        TestSupport.next(conv, HomeActivity.class);
        // The output is named digits, then _100, then .JPG, and its first bytes are ffd8ff, the
        // JPEG start marker.
        assertTrue(out.getName().matches("\\d+_100\\.JPG"));
        assertEquals("ffd8ff", hex(out, 0, 3));
    }

    @Test
    public void videoConvertsToMkvInMovies() throws Exception {
        TestSupport.setUpHost();
        // A two-second clip, which the duration check at the end expects within 0.2 s.
        TestSupport.media(TestSupport.storage("DCIM/v.mp4"), 2);
        ImgToPdfActivity pick = pick(R.id.llFileKind4, 1);
        TestSupport.click(cells(pick).get(0));
        TestSupport.click(pick.findViewById(R.id.tvImgToPdfStart));
        ConvVideoActivity conv = TestSupport.next(pick, ConvVideoActivity.class);
        TestSupport.click(conv.findViewById(R.id.tvConvVideoMkv));
        File out = save(conv, R.id.ivConvVideoSave, "Movies");
        // The progress dialog is closed once the save has finished.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.next(conv, HomeActivity.class);
        assertEquals("matroska,webm", TestSupport.probe(out, "format=format_name"));
        assertEquals(2.0, TestSupport.seconds(out), 0.2);
    }

    @Test
    public void musicNeedsANameAndConvertsToWav() throws Exception {
        TestSupport.setUpHost();
        File song = TestSupport.media(TestSupport.storage("Music/tone.mp3"), 2);
        Activity home = TestSupport.launch().get();
        TestSupport.click(home.findViewById(R.id.llFileKind2));
        SelMusicActivity sel = TestSupport.next(home, SelMusicActivity.class);
        RecyclerView list = sel.findViewById(R.id.musicList);
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        // The row's description ends with two spaces and the size as byte2FitMemorySize gives it
        // with one decimal place.
        assertTrue(TestSupport.text(list.getChildAt(0).findViewById(R.id.tvFileItemDesc))
                .endsWith("  " + ConvertUtils.byte2FitMemorySize(song.length(), 1)));
        TestSupport.hostPlayer(() -> ConvMusicActivity.musicPath);
        TestSupport.click(list.getChildAt(0));
        ConvMusicActivity conv = TestSupport.next(sel, ConvMusicActivity.class);
        TextView total = conv.findViewById(R.id.tvMusicTotalTime);
        // The total time reads 00:02 for the two-second tone once the player has loaded it.
        TestSupport.waitFor(() -> total.getText().toString().equals("00:02"));
        ShadowToast.reset();
        TestSupport.click(conv.findViewById(R.id.ivConvMusicSave));
        // Saving before a name is set is refused.
        assertEquals("Please enter a name", TestSupport.toast());
        TestSupport.click(conv.findViewById(R.id.ivConvMusicRename));
        ShadowToast.reset();
        TestSupport.rename("");
        // An empty rename is refused the same way, while "song" becomes the shown name.
        assertEquals("Please enter a name", TestSupport.toast());
        TestSupport.rename("song");
        assertEquals("song", ((TextView) conv.findViewById(R.id.tvConvMusicName)).getText().toString());
        TestSupport.click(conv.findViewById(R.id.tvConvMusicWav));
        File out = save(conv, R.id.ivConvMusicSave, "Music");
        TestSupport.next(conv, HomeActivity.class);
        // The output takes the chosen name plus the format's extension.
        assertEquals("song.wav", out.getName());
        assertEquals("wav", TestSupport.probe(out, "format=format_name"));
        assertEquals(2.0, TestSupport.seconds(out), 0.2);
    }

    @Test
    public void pdfTakesOneToTwentyImages() throws Exception {
        TestSupport.setUpHost();
        for (int i = 0; i < 21; i++) TestSupport.image(TestSupport.storage("DCIM/p" + i + ".png"), Color.GRAY);
        ImgToPdfActivity pick = pick(R.id.llFileKind1, 21);
        View start = pick.findViewById(R.id.tvImgToPdfStart);
        ShadowToast.reset();
        TestSupport.click(start);
        // Start with nothing selected is refused.
        assertEquals("Please select 1 to 20 images", TestSupport.toast());
        for (View cell : cells(pick)) TestSupport.click(cell);
        // Selecting all 21 shows 21 against the limit of 20, and start is still refused with no
        // activity started.
        assertEquals("Selected 21/20", ((TextView) pick.findViewById(R.id.tvImgToPdfSelNum)).getText().toString());
        ShadowToast.reset();
        TestSupport.click(start);
        assertEquals("Please select 1 to 20 images", TestSupport.toast());
        assertEquals(null, shadowOf(pick).peekNextStartedActivity());
        // a tap on the strip drops one: 20 make a PDF of 20 pages
        RecyclerView strip = pick.findViewById(R.id.rvImgToPdfSel);
        // A tap on the first strip item removes it, leaving 20, the highest count accepted.
        TestSupport.click(strip.getChildAt(0));
        TestSupport.click(start);
        TestSupport.waitFor(() -> shadowOf(pick).peekNextStartedActivity() != null);
        TestSupport.next(pick, PdfShowActivity.class);
        assertEquals(20, pages(new File(PdfShowActivity.pdfPath)));
    }

    /** Native graphics, as the legacy Bitmap.compress writes PNG bytes for WEBP. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachFormatButtonWritesItsFormat() throws Exception {
        TestSupport.setUpHost();
        TestSupport.launch();
        // The converters are built directly, so their static input paths are set before each
        // activity is created.
        ConvImageActivity.imgPath = TestSupport.image(TestSupport.storage("DCIM/a.png"), Color.RED).getPath();
        ConvImageActivity image = Robolectric.buildActivity(ConvImageActivity.class).setup().get();
        String[][] images = {{"tvConvImagePng", "PNG", "89504e47"}, {"tvConvImageJpg", "JPG", "ffd8ff"},
                {"tvConvImageJpeg", "JPG", "ffd8ff"}, {"tvConvImageWebp", "WEBP", "57454250"}};
        for (String[] f : images) {
            TestSupport.click(image.findViewById(id(f[0])));
            File out = save(image, R.id.ivConvImageSave, "DCIM/weimei.cam.android");
            assertTrue(out.getName().endsWith("." + f[1]));
            // hex reads f[2].length() / 2 bytes, for example 4 for the eight-digit PNG value. It
            // reads from offset 8 for WEBP and from 0 for the others.
            assertEquals(f[2], hex(out, f[1].equals("WEBP") ? 8 : 0, f[2].length() / 2));
        }
        ConvVideoActivity.videoPath = TestSupport.media(TestSupport.storage("DCIM/v.mp4"), 2).getPath();
        ConvVideoActivity video = Robolectric.buildActivity(ConvVideoActivity.class).setup().get();
        String[][] videos = {{"tvConvVideoMov", "qt"}, {"tvConvVideo3gp", "3gp"}, {"tvConvVideoAvi", "avi"},
                {"tvConvVideoMkv", "matroska,webm"}, {"tvConvVideoMp4", "isom"}};
        for (String[] f : videos) {
            TestSupport.click(video.findViewById(id(f[0])));
            File out = save(video, R.id.ivConvVideoSave, "Movies");
            // the mov family tell its members apart by brand
            String name = TestSupport.probe(out, "format=format_name");
            // The failure message is f[1]. For example, tvConvVideoMp4 must give a major brand
            // starting with isom, and tvConvVideoAvi a format name starting with avi.
            assertTrue(f[1], (name.startsWith("mov,") ? TestSupport.probe(out, "format_tags=major_brand") : name).startsWith(f[1]));
        }
        ConvMusicActivity.musicPath = TestSupport.media(TestSupport.storage("Music/t.wav"), 2).getPath();
        ConvMusicActivity music = Robolectric.buildActivity(ConvMusicActivity.class).setup().get();
        TestSupport.click(music.findViewById(R.id.ivConvMusicRename));
        // The music converter refuses to save without a name, so one is set once before the loop.
        TestSupport.rename("m");
        for (String f : new String[]{"aac", "flac", "wav", "mp3"}) {
            // Builds the button id from the format, e.g. "aac" gives tvConvMusicAac.
            TestSupport.click(music.findViewById(id("tvConvMusic" + f.substring(0, 1).toUpperCase() + f.substring(1))));
            File out = save(music, R.id.ivConvMusicSave, "Music");
            // Every format writes m with its own extension, and the probed format name equals that
            // extension.
            assertEquals("m." + f, out.getName());
            assertEquals(f, TestSupport.probe(out, "format=format_name"));
        }
    }

    @Test
    public void aFailedConversionClosesTheDialogAndSaysSo() throws Exception {
        TestSupport.setUpHost();
        File video = TestSupport.storage("Movies/bad.mp4");
        File song = TestSupport.storage("Music/bad.mp3");
        // Plain text under media names makes both conversions fail.
        java.nio.file.Files.writeString(video.toPath(), "not a video");
        java.nio.file.Files.writeString(song.toPath(), "not a song");
        ConvVideoActivity.videoPath = video.getPath();
        ConvVideoActivity conv = Robolectric.buildActivity(ConvVideoActivity.class).setup().get();
        failsToSave(conv.findViewById(R.id.ivConvVideoSave));
        TestSupport.hostPlayer(() -> ConvMusicActivity.musicPath);
        ConvMusicActivity.musicPath = song.getPath();
        ConvMusicActivity music = Robolectric.buildActivity(ConvMusicActivity.class).setup().get();
        TestSupport.click(music.findViewById(R.id.ivConvMusicRename));
        TestSupport.rename("m");
        failsToSave(music.findViewById(R.id.ivConvMusicSave));
    }

    private static void failsToSave(View save) {
        // Old toasts are cleared so the wait only matches this save's failure message.
        ShadowToast.reset();
        TestSupport.click(save);
        TestSupport.waitFor(() -> "Conversion failed".equals(TestSupport.toast()));
        // A failed conversion must still close the progress dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps save and waits for the "Saved" message; returns the one new file in the folder. */
    private static File save(Activity screen, int saveId, String dir) {
        // Only the parent of dir + "/x" is used, giving the folder itself.
        File folder = TestSupport.storage(dir + "/x").getParentFile();
        List<String> before = names(folder);
        ShadowToast.reset();
        TestSupport.click(screen.findViewById(saveId));
        TestSupport.waitFor(() -> "Saved".equals(TestSupport.toast()));
        List<String> added = names(folder);
        // The names present before the tap are removed, leaving only what this save wrote; exactly
        // one new file is required.
        added.removeAll(before);
        assertEquals(1, added.size());
        return new File(folder, added.get(0));
    }

    private static List<String> names(File folder) {
        String[] names = folder.list();
        // list() returns null for a missing folder, which counts as empty. The copy into an
        // ArrayList makes the result changeable for removeAll, which List.of alone does not allow.
        return names == null ? new ArrayList<>() : new ArrayList<>(List.of(names));
    }

    private static int id(String name) {
        // Resolves a view id from its resource name at runtime; the result is 0 when no such id
        // exists.
        return TestSupport.app().getResources().getIdentifier(name, "id", TestSupport.app().getPackageName());
    }

    private static String hex(File file, int from, int n) throws Exception {
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        StringBuilder out = new StringBuilder();
        // %02x prints a negative byte as its unsigned value, e.g. (byte) -1 gives "ff". A range
        // past the file's end throws ArrayIndexOutOfBoundsException.
        for (int i = from; i < from + n; i++) out.append(String.format("%02x", bytes[i]));
        return out.toString();
    }

    /** Opens the picker of a File tab kind and waits for its album of n media. */
    private static ImgToPdfActivity pick(int kindId, int n) throws Exception {
        Activity home = TestSupport.launch().get();
        TestSupport.click(home.findViewById(kindId));
        ImgToPdfActivity pick = TestSupport.next(home, ImgToPdfActivity.class);
        // Waits until the album has loaded all n cells, so the caller can tap any of them.
        TestSupport.waitFor(() -> cells(pick).size() == n);
        return pick;
    }

    /** The album's cells, over every day's grid. */
    private static List<View> cells(Activity pick) {
        return TestSupport.cells(pick.findViewById(R.id.rvImgToPdfAlbum));
    }

    private static int pages(File pdf) throws Exception {
        // try-with-resources closes the loaded document once its pages are counted.
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            return doc.getNumberOfPages();
        }
    }
}
