/*
 * Robolectric tests for the Play tab, which works on the app's private files directory: folders
 * under myClass, videos under myVideo, and play records under myRecord. playTab sets up the host,
 * launches it and switches to Play. Each test then drives the UI and checks both the lists and
 * those directories. names() scrolls to every adapter position, so it can read items beyond the
 * visible rows. assertPlays checks that the player got the file's path and that a copy of equal
 * length appears in myRecord.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import flc.ast.activity.FolderActivity;
import flc.ast.activity.PlayActivity;
import flc.ast.activity.PlayRecordActivity;
import flc.ast.activity.SearchClassActivity;

import weimei.cam.android.R;

@RunWith(RobolectricTestRunner.class)
public class PlayTabJobsTest {

    @Test
    public void foldersCreateRenameDeleteSearchAndOpen() throws Exception {
        Activity home = playTab().get();
        View tabBar = home.findViewById(R.id.llHomeTab);
        click(home, R.id.ivPlayAdd);
        click(home, R.id.tvPlayAddFolder);
        // Adding a folder named Trip must create the directory myClass/Trip.
        TestSupport.dialogInput(R.id.etDialogAddText, "Trip", R.id.tvDialogAddRight);
        File trip = root("myClass/Trip");
        TestSupport.waitFor(() -> TestSupport.texts(home.findViewById(R.id.rvClassList)).contains("Trip"));
        assertTrue(trip.isDirectory());

        // Editing a folder hides the tab bar, and it hides info and share, which the video list
        // shows at 623.
        TestSupport.click(row(home, R.id.rvClassList, 0, R.id.tvClassItemEdit));
        assertEquals(View.GONE, tabBar.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tvPlayInfo).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tvPlayShare).getVisibility());
        click(home, R.id.tvPlayRename);
        TestSupport.rename("Holiday");
        TestSupport.waitFor(() -> TestSupport.texts(home.findViewById(R.id.rvClassList)).contains("Holiday"));
        assertTrue(root("myClass/Holiday").isDirectory() && !trip.exists());
        // The finished rename also leaves edit mode, so the tab bar returns.
        assertEquals(View.VISIBLE, tabBar.getVisibility());

        ((EditText) home.findViewById(R.id.etPlaySearch)).setText("Holi");
        click(home, R.id.ivPlaySearch);
        SearchClassActivity search = TestSupport.next(home, SearchClassActivity.class);
        // The search screen opens already filtered by the text typed on the tab.
        assertTrue(TestSupport.texts(search.findViewById(R.id.recycleList)).contains("Holiday"));
        ((EditText) search.findViewById(R.id.searchEdit)).setText("Trip");
        click(search, R.id.startButton);
        // The old name no longer matches after the rename, so the empty view shows.
        TestSupport.waitFor(() -> search.findViewById(R.id.noDataText).getVisibility() == View.VISIBLE);
        ((EditText) search.findViewById(R.id.searchEdit)).setText("day");
        click(search, R.id.startButton);
        TestSupport.waitFor(() -> search.findViewById(R.id.recycleList).getVisibility() == View.VISIBLE);
        // Id 0 clicks the row itself, which opens that folder.
        TestSupport.click(row(search, R.id.recycleList, 0, 0));
        FolderActivity folder = TestSupport.next(search, FolderActivity.class);
        assertEquals("Holiday", TestSupport.texts(folder.findViewById(R.id.tvFolderTitle)).get(0));

        TestSupport.click(row(home, R.id.rvClassList, 0, R.id.llClassItemLook));
        // Opening a folder from the tab sets the static FolderActivity.folderPath before the
        // screen starts.
        assertEquals(root("myClass/Holiday").getPath(), FolderActivity.folderPath);
        TestSupport.next(home, FolderActivity.class);

        TestSupport.click(row(home, R.id.rvClassList, 0, R.id.tvClassItemEdit));
        TestSupport.delete(home.findViewById(R.id.tvPlayDelete));
        // Deleting the only folder shows the tab's no-data view.
        TestSupport.waitFor(() -> home.findViewById(R.id.tvClassNoData).getVisibility() == View.VISIBLE);
        assertFalse(root("myClass/Holiday").exists());
        assertEquals(View.VISIBLE, tabBar.getVisibility());
    }

    @Test
    public void folderScreenListsSearchesAddsRenamesShowsSharesDeletesAndPlays() throws Exception {
        // The folder and its video exist before launch, so they are listed when the folder opens.
        File dir = root("myClass/Trip");
        File beach = TestSupport.media(new File(dir, "beach.mp4"), 2);
        Activity home = playTab().get();
        TestSupport.click(row(home, R.id.rvClassList, 0, R.id.llClassItemLook));
        FolderActivity folder = TestSupport.next(home, FolderActivity.class);
        assertEquals(List.of("beach.mp4"), names(folder, R.id.rvFolderList));

        File src = TestSupport.media(TestSupport.storage("Movies/src.mp4"), 2);
        click(folder, R.id.ivFolderAdd);
        // The pick is copied into the folder as Tmp_ followed by digits and .mp4, with the
        // source's length.
        assertEquals("video/*", TestSupport.pick(folder, src).getType());
        TestSupport.waitFor(() -> names(folder, R.id.rvFolderList).size() == 2);
        File tmp = dir.listFiles((d, n) -> n.matches("Tmp_\\d+\\.mp4"))[0];
        assertEquals(src.length(), tmp.length());

        search(folder, "Tmp");
        assertEquals(List.of(tmp.getName()), names(folder, R.id.rvFolderList));
        // An empty search restores the full list.
        search(folder, "");
        assertEquals(2, names(folder, R.id.rvFolderList).size());

        // The position is looked up by name because the order of the two files is not pinned.
        TestSupport.click(row(folder, R.id.rvFolderList, position(folder, R.id.rvFolderList, "beach.mp4"), R.id.tvVideoItemEdit));
        assertEquals(View.VISIBLE, folder.findViewById(R.id.llFolderEdit).getVisibility());
        click(folder, R.id.tvFolderRename);
        // The rename field starts with the base name without .mp4, and the extension is added back
        // on rename.
        assertEquals("beach", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etDialogRenameText)).getText().toString());
        TestSupport.rename("sunset");
        File sunset = new File(dir, "sunset.mp4");
        TestSupport.waitFor(() -> names(folder, R.id.rvFolderList).contains("sunset.mp4"));
        assertTrue(sunset.exists() && !beach.exists());
        assertEquals(View.GONE, folder.findViewById(R.id.llFolderEdit).getVisibility());

        TestSupport.click(row(folder, R.id.rvFolderList, position(folder, R.id.rvFolderList, "sunset.mp4"), R.id.tvVideoItemEdit));
        click(folder, R.id.tvFolderInfo);
        assertInfo(sunset);
        click(folder, R.id.tvFolderShare);
        assertShared(folder, sunset);
        TestSupport.delete(folder.findViewById(R.id.tvFolderDelete));
        TestSupport.waitFor(() -> names(folder, R.id.rvFolderList).size() == 1);
        assertFalse(sunset.exists());

        // Only the Tmp_ copy remains, at position 0.
        TestSupport.click(row(folder, R.id.rvFolderList, 0, R.id.llVideoItemLook));
        assertPlays(folder, tmp);
    }

    @Test
    public void videosAddRenameKeepingExtensionShowShareDeleteAndPlay() throws Exception {
        Activity home = playTab().get();
        View tabBar = home.findViewById(R.id.llHomeTab);
        click(home, R.id.tvPlayVideo);
        // The video list starts empty, since nothing was seeded in myVideo.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvVideoNoData).getVisibility());
        File src = TestSupport.media(TestSupport.storage("Movies/src.avi"), 2);
        click(home, R.id.ivPlayAdd);
        click(home, R.id.tvPlayUpVideo);
        assertEquals("video/*", TestSupport.pick(home, src).getType());
        TestSupport.waitFor(() -> names(home, R.id.rvVideoList).size() == 1);
        File tmp = root("myVideo/" + names(home, R.id.rvVideoList).get(0));
        // A .avi pick is still stored under a Tmp_ name ending in .mp4; only its length is
        // compared with the source.
        assertTrue(tmp.getName(), tmp.getName().matches("Tmp_\\d+\\.mp4"));
        assertEquals(src.length(), tmp.length());

        TestSupport.click(row(home, R.id.rvVideoList, 0, R.id.tvVideoItemEdit));
        assertEquals(View.GONE, tabBar.getVisibility());
        click(home, R.id.tvPlayRename);
        TestSupport.rename("trip");
        File trip = root("myVideo/trip.mp4");
        TestSupport.waitFor(() -> names(home, R.id.rvVideoList).equals(List.of("trip.mp4")));
        assertTrue(trip.exists() && !tmp.exists());
        assertEquals(View.VISIBLE, tabBar.getVisibility());

        TestSupport.click(row(home, R.id.rvVideoList, 0, R.id.tvVideoItemEdit));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvPlayInfo).getVisibility());
        click(home, R.id.tvPlayInfo);
        assertInfo(trip);
        click(home, R.id.tvPlayShare);
        assertShared(home, trip);
        // While in edit mode the first click on a row only leaves edit mode. The second click
        // plays.
        TestSupport.click(row(home, R.id.rvVideoList, 0, R.id.llVideoItemLook));
        assertEquals(View.VISIBLE, tabBar.getVisibility());
        TestSupport.click(row(home, R.id.rvVideoList, 0, R.id.llVideoItemLook));
        assertPlays(home, trip);

        TestSupport.click(row(home, R.id.rvVideoList, 0, R.id.tvVideoItemEdit));
        TestSupport.delete(home.findViewById(R.id.tvPlayDelete));
        // Deleting the only video shows the no-data view again.
        TestSupport.waitFor(() -> home.findViewById(R.id.tvVideoNoData).getVisibility() == View.VISIBLE);
        assertFalse(trip.exists());
    }

    /**
     * Playing copies the file into myRecord under its own name. The tab reads records on resume,
     * so the pause/resume is needed before the list shows clip.mp4.
     */
    @Test
    public void playingLeavesARecordThatTabAndRecordScreenReplayAndClearEmpties() throws Exception {
        File clip = TestSupport.media(root("myVideo/clip.mp4"), 2);
        ActivityController<? extends Activity> controller = playTab();
        Activity home = controller.get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvRecordNoData).getVisibility());
        click(home, R.id.tvPlayVideo);
        TestSupport.click(row(home, R.id.rvVideoList, 0, R.id.llVideoItemLook));
        assertPlays(home, clip);
        File record = root("myRecord/clip.mp4");
        controller.pause().resume();
        TestSupport.idle();
        assertEquals(List.of("clip.mp4"), names(home, R.id.rvPlayList));

        TestSupport.click(row(home, R.id.rvPlayList, 0, 0));
        // Replaying a record plays the myRecord copy itself, and myRecord still holds one file
        // afterwards.
        assertPlays(home, record);
        assertEquals(1, record.getParentFile().list().length);

        click(home, R.id.ivPlayMore);
        PlayRecordActivity records = TestSupport.next(home, PlayRecordActivity.class);
        assertEquals(List.of("clip.mp4"), names(records, R.id.rvRecordList));
        TestSupport.click(row(records, R.id.rvRecordList, 0, 0));
        assertPlays(records, record);
        TestSupport.delete(records.findViewById(R.id.tvPlayRecordClear));
        TestSupport.waitFor(() -> records.findViewById(R.id.tvPlayRecordNoData).getVisibility() == View.VISIBLE);
        // Clearing removes the whole myRecord directory, not just its files.
        assertFalse(record.getParentFile().exists());
        controller.pause().resume();
        TestSupport.idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvRecordNoData).getVisibility());
    }

    /**
     * Five records exist. The tab shows four and the record screen shows all five.
     */
    @Test
    public void tabShowsFourOfFiveRecordsAndEditModeBlocksNavigationMovesSelectionRefusesEmptyNames() throws Exception {
        File clip = TestSupport.media(root("myRecord/r0.mp4"), 1);
        for (int i = 1; i < 5; i++) Files.copy(clip.toPath(), root("myRecord/r" + i + ".mp4").toPath());
        root("myClass/A").mkdirs();
        root("myClass/B").mkdirs();
        Activity home = playTab().get();
        assertEquals(4, names(home, R.id.rvPlayList).size());
        click(home, R.id.ivPlayMore);
        assertEquals(5, names(TestSupport.next(home, PlayRecordActivity.class), R.id.rvRecordList).size());

        click(home, R.id.ivPlayAdd);
        click(home, R.id.tvPlayAddFolder);
        ShadowToast.reset();
        // An empty folder name gives a hint; the dialog is then dismissed by hand.
        TestSupport.dialogInput(R.id.etDialogAddText, "", R.id.tvDialogAddRight);
        assertEquals("Please enter a name", TestSupport.toast());
        ShadowDialog.getLatestDialog().dismiss();

        // While folder A is in edit mode, the more and search buttons start no activity.
        TestSupport.click(row(home, R.id.rvClassList, position(home, R.id.rvClassList, "A"), R.id.tvClassItemEdit));
        click(home, R.id.ivPlayMore);
        click(home, R.id.ivPlaySearch);
        assertNull(shadowOf(home).getNextStartedActivity());
        // Clicking B's row in edit mode moves the selection to B, so the rename targets B and
        // leaves A alone.
        TestSupport.click(row(home, R.id.rvClassList, position(home, R.id.rvClassList, "B"), R.id.llClassItemLook));
        click(home, R.id.tvPlayRename);
        ShadowToast.reset();
        // The empty name is refused, and the next call with C then succeeds.
        TestSupport.rename("");
        assertEquals("Please enter a name", TestSupport.toast());
        TestSupport.rename("C");
        TestSupport.waitFor(() -> names(home, R.id.rvClassList).contains("C"));
        // File.list() has no fixed order, so the names are sorted before comparing.
        assertEquals(List.of("A", "C"), List.of(root("myClass").list()).stream().sorted().collect(Collectors.toList()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.llHomeTab).getVisibility());
    }

    @Test
    public void picksAreCappedAtFiveOnTheTabAndSixInAFolderUnderOwnNamesAndFolderEditNeedsAListedVideo() throws Exception {
        // Seven copies are picked at once. The tab keeps five of them in myVideo and the folder
        // keeps six.
        File[] picks = new File[7];
        picks[0] = TestSupport.media(TestSupport.storage("Movies/v0.mp4"), 1);
        for (int i = 1; i < 7; i++) {
            picks[i] = Files.copy(picks[0].toPath(), TestSupport.storage("Movies/v" + i + ".mp4").toPath()).toFile();
        }
        root("myClass/Trip").mkdirs();
        Activity home = playTab().get();
        click(home, R.id.ivPlayAdd);
        click(home, R.id.tvPlayUpVideo);
        assertEquals("video/*", TestSupport.pick(home, picks).getType());
        click(home, R.id.tvPlayVideo);
        // The video list is opened to wait for the add job to finish before counting files.
        TestSupport.waitFor(() -> names(home, R.id.rvVideoList).size() > 0);
        assertEquals(5, root("myVideo").list().length);

        click(home, R.id.tvPlayClass);
        TestSupport.click(row(home, R.id.rvClassList, 0, R.id.llClassItemLook));
        FolderActivity folder = TestSupport.next(home, FolderActivity.class);
        click(folder, R.id.ivFolderAdd);
        assertEquals("video/*", TestSupport.pick(folder, picks).getType());
        TestSupport.waitFor(() -> names(folder, R.id.rvFolderList).size() > 0);
        assertEquals(6, root("myClass/Trip").list().length);

        search(folder, "zz");
        // With the search showing nothing, edit mode cannot be entered.
        click(folder, R.id.ivFolderEdit);
        assertEquals(View.GONE, folder.findViewById(R.id.llFolderEdit).getVisibility());
        search(folder, "");
        click(folder, R.id.ivFolderEdit);
        // Once edit mode is on, a search for zz still leaves all six videos listed.
        search(folder, "zz");
        assertEquals(6, names(folder, R.id.rvFolderList).size());
    }

    /** Home with the Play tab shown. */
    private static ActivityController<? extends Activity> playTab() throws Exception {
        // setUpHost runs before launch, as in every test here.
        TestSupport.setUpHost();
        ActivityController<? extends Activity> home = TestSupport.launch();
        click(home.get(), R.id.tvHomePlay);
        return home;
    }

    private static void click(Activity a, int id) {
        TestSupport.click(a.findViewById(id));
    }

    private static File root(String path) {
        // Paths are under the app's private files directory, not shared storage.
        return new File(TestSupport.app().getFilesDir(), path);
    }

    /** The names a video or record list shows. */
    private static List<String> names(Activity a, int list) {
        // Reads the first text of each item's view. Each position is scrolled to and awaited until
        // laid out, so off-screen items are read too. A hidden list reads as empty.
        RecyclerView rv = a.findViewById(list);
        List<String> out = new ArrayList<>();
        if (rv.getVisibility() != View.VISIBLE) return out;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            int at = i;
            rv.scrollToPosition(at);
            // A delete's refresh may shrink the list meanwhile; the caller's wait then reads again.
            TestSupport.waitFor(() -> at >= rv.getAdapter().getItemCount()
                    || !rv.isLayoutRequested() && rv.findViewHolderForAdapterPosition(at) != null);
            if (at < rv.getAdapter().getItemCount()) {
                out.add(TestSupport.texts(rv.findViewHolderForAdapterPosition(at).itemView).get(0));
            }
        }
        return out;
    }

    private static int position(Activity a, int list, String name) {
        // Returns -1 when the name is not listed, and row() then fails on that position.
        return names(a, list).indexOf(name);
    }

    private static void search(FolderActivity folder, String text) {
        ((EditText) folder.findViewById(R.id.etFolderSearch)).setText(text);
        click(folder, R.id.ivFolderSearch);
    }

    private static void assertInfo(File file) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(file.getName(), TestSupport.text(d.findViewById(R.id.tvDialogInfoName2)));
        // Size is shown in kilobytes with three decimals, for example 2048 bytes as 2.000KB. The
        // default locale decides the decimal sign on both sides.
        assertEquals(String.format("%.3fKB", file.length() / 1024.0), TestSupport.text(d.findViewById(R.id.tvDialogInfoSize)));
        // The format is always expected to be mp4; the callers only pass .mp4 files.
        assertEquals("mp4", TestSupport.text(d.findViewById(R.id.tvDialogInfoFormat)));
        assertEquals(file.getPath(), TestSupport.text(d.findViewById(R.id.tvDialogInfoLocation)));
        // Both sides format at minute precision in the default time zone.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(file.lastModified()), TestSupport.text(d.findViewById(R.id.tvDialogInfoUpdate)));
        d.dismiss();
    }

    /** A share chooser was started whose stream reads as the file. */
    private static void assertShared(Activity from, File file) throws IOException {
        // A share starts a chooser, not the send intent directly.
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(file.length(), TestSupport.read(send.getParcelableExtra(Intent.EXTRA_STREAM)).length);
    }

    /** The player started for the file plays it and leaves its copy in myRecord. */
    private static void assertPlays(Activity from, File file) {
        PlayActivity play = TestSupport.next(from, PlayActivity.class);
        VideoView video = play.findViewById(R.id.videoView);
        // The player must be given the file's path, not a URI, and be playing it.
        assertEquals(file.getPath(), ((ShadowVideoView) Shadow.extract(video)).getVideoPath());
        assertTrue(video.isPlaying());
        File record = root("myRecord/" + file.getName());
        // The record copy may finish after the player starts, so its length is awaited.
        TestSupport.waitFor(() -> record.length() == file.length());
    }

    /** A row of a list, or one of its views (0: the row itself). */
    private static View row(Activity a, int list, int position, int id) {
        View item = TestSupport.row(a.findViewById(list), position);
        // Id 0 returns the row view itself; any other id finds that child inside the row.
        return id == 0 ? item : item.findViewById(id);
    }
}
