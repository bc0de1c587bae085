/*
 * Robolectric tests that drive the File tab of the home screen end to end. Each test calls
 * setUpHost first, then seeds files under shared storage, launches the host and clicks through to
 * the picture/video, document, music and search screens. The assertions check list rows, dialogs,
 * toasts and started intents, and then check what is left on disk. Asynchronous jobs are awaited
 * through waitFor predicates. The private helpers at the bottom read row names, day headers and
 * progress-dialog texts from views, and they create the myClass folders that the move dialog
 * lists.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static flc.ast.TestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import flc.ast.activity.FileDocumentActivity;
import flc.ast.activity.FileMusicActivity;
import flc.ast.activity.FilePictureActivity;
import flc.ast.activity.SearchFileActivity;
import util.AppPaths;
import weimei.cam.android.R;

@RunWith(RobolectricTestRunner.class)
public class FileTabJobsTest {

    /**
     * Counts are read again on every resume. Files added or removed after launch only show once
     * the screen has been paused and resumed.
     */
    @Test
    public void countsShowOnEachResume() throws Exception {
        setUpHost();
        image(storage("DCIM/a.png"), Color.RED);
        media(storage("Movies/v.mp4"), 2);
        storage("Download/d.pdf").createNewFile();
        media(storage("Music/s.mp3"), 1);
        ActivityController<? extends Activity> home = launch();
        // The four expected strings follow the id order in waitCounts: pictures, videos, PDFs,
        // songs.
        waitCounts(home.get(), "1 pictures", "1 videos", "1 PDFs", "1 songs");
        // After the second image, the .wav song and the PDF deletion, the expected totals become 2
        // pictures, 0 PDFs and 2 songs, with videos unchanged at 1.
        image(storage("DCIM/b.jpg"), Color.BLUE);
        media(storage("Music/t.wav"), 1);
        storage("Download/d.pdf").delete();
        home.pause().resume();
        waitCounts(home.get(), "2 pictures", "1 videos", "0 PDFs", "2 songs");
    }

    /**
     * The query "ic" occurs in "Pictures" and "Music" but not in "Videos". The search screen
     * therefore lists only those two categories, each row followed by its count.
     */
    @Test
    public void searchListsMatchingCategoriesWithCountsAndOpensOne() throws Exception {
        setUpHost();
        image(storage("DCIM/a.png"), Color.RED);
        media(storage("Music/s.mp3"), 1);
        Activity home = launch().get();
        ((EditText) home.findViewById(R.id.etFileSearch)).setText("ic");
        click(home.findViewById(R.id.ivFileSearch));
        SearchFileActivity search = next(home, SearchFileActivity.class);
        RecyclerView list = search.findViewById(R.id.recycleList);
        // The list's texts alternate between a category name and its count, so the four entries
        // make two rows.
        waitFor(() -> texts(list).equals(List.of("Pictures", "1 pictures", "Music", "1 songs")));

        EditText box = search.findViewById(R.id.searchEdit);
        // Clearing the box and starting must give a toast instead of a search.
        box.setText("");
        // The toast log is reset so that toast() reads the toast this click produces.
        ShadowToast.reset();
        click(search.findViewById(R.id.startButton));
        assertEquals("Please enter a search word", toast());
        box.setText("zz");
        click(search.findViewById(R.id.startButton));
        // The progress dialog has to be read right after the click, while the search job is still
        // running.
        assertEquals("Searching…", progress().get(0));
        // With no match, the empty view appears and the list is hidden.
        waitFor(() -> search.findViewById(R.id.noDataText).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        box.setText("Vid");
        click(search.findViewById(R.id.startButton));
        // A category with zero matching files is still listed when its name matches, here as "0
        // videos".
        waitFor(() -> texts(list).equals(List.of("Videos", "0 videos")));

        click(row(list, 0));
        // Videos open in the same screen class as pictures; only the title tells them apart.
        FilePictureActivity videos = next(search, FilePictureActivity.class);
        assertEquals("Videos", ((TextView) videos.findViewById(R.id.tvTitle)).getText().toString());
    }

    /**
     * Videos are grouped into one row per last-modified day, with the later day first. The DCIM
     * image must not appear in the video screen.
     */
    @Test
    public void videosGroupedByDayShareMoveIntoFolderAndDelete() throws Exception {
        setUpHost();
        File older = media(storage("DCIM/older.mp4"), 2);
        File newer = media(storage("DCIM/newer.mp4"), 2);
        // Both times are set at noon, which keeps each file well inside its own calendar day
        // whatever the clock's minutes.
        older.setLastModified(day(Calendar.SEPTEMBER, 10));
        newer.setLastModified(day(Calendar.OCTOBER, 2));
        image(storage("DCIM/p.png"), Color.RED);
        File folder = folder("Trip");
        Activity home = launch().get();
        click(home.findViewById(R.id.llFileVideo));
        FilePictureActivity act = next(home, FilePictureActivity.class);
        RecyclerView days = act.findViewById(R.id.rvAlbumDetails);
        waitFor(() -> days(days).size() == 2);
        // Day headers start with month and day in the form 10月2日. The later day sorting first puts
        // newer.mp4 in row 0.
        assertTrue(days(days).get(0).startsWith("10月2日") && days(days).get(1).startsWith("9月10日"));

        click(act.findViewById(R.id.ivFilePictureEdit));
        // Entering edit mode and clicking the first cell of row 0 selects newer.mp4 only.
        click(cell(days, 0));
        click(act.findViewById(R.id.tvFilePictureShare));
        // Share goes through a chooser whose wrapped send intent sits in EXTRA_INTENT.
        Intent share = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        List<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Comparing byte counts shows that the first stream resolves to newer.mp4.
        assertEquals(Files.size(newer.toPath()), read(streams.get(0)).length);

        click(act.findViewById(R.id.tvFilePictureMove));
        Dialog move = ShadowDialog.getLatestDialog();
        RecyclerView folders = move.findViewById(R.id.rvDialogMoveList);
        // The move dialog lists the folders under root/myClass, and only Trip exists.
        waitFor(() -> texts(folders).equals(List.of("Trip")));
        click(row(folders, 0));
        click(move.findViewById(R.id.tvDialogMoveRight));
        assertEquals("Moving…", progress().get(0));
        // Both conditions are needed: the dialog closing marks the job's end, and the row count
        // dropping to 1 shows that the list was reloaded.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && days(days).size() == 1);
        assertEquals("Moved to the folder", toast());
        assertFalse(newer.exists());
        File[] moved = folder.listFiles();
        assertEquals(1, moved.length);
        // The moved file still reports a duration starting with 2.0, matching the 2 passed to
        // media(), so it arrived whole.
        assertEquals("2.0", probe(moved[0], "format=duration").substring(0, 3));
        assertTrue(days(days).get(0).startsWith("9月10日"));
        // A finished move also leaves edit mode.
        assertEquals(View.GONE, act.findViewById(R.id.llEditBar).getVisibility());

        click(act.findViewById(R.id.ivFilePictureEdit));
        click(cell(days, 0));
        delete(act.findViewById(R.id.tvFilePictureDelete));
        assertEquals("Deleting…", progress().get(0));
        // Deleting the last video switches to the empty view.
        waitFor(() -> act.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);
        assertFalse(older.exists());
    }

    /**
     * PDFs are gathered from both Download and Documents. A viewer is registered for
     * application/pdf so that opening a row can start an activity.
     */
    @Test
    public void pdfsListSearchOpenRenameInfoShareDelete() throws Exception {
        setUpHost();
        File report = write(storage("Download/report.pdf"), "%PDF-1.4 report");
        File notes = write(storage("Documents/notes.pdf"), "%PDF-1.4 notes");
        viewer("application/pdf");
        Activity home = launch().get();
        click(home.findViewById(R.id.llFileDocument));
        FileDocumentActivity act = next(home, FileDocumentActivity.class);
        RecyclerView list = act.findViewById(R.id.rvFileDocList);
        waitFor(() -> names(list).size() == 2);
        ((EditText) act.findViewById(R.id.etFileDocSearch)).setText("rep");
        click(act.findViewById(R.id.ivFileDocSearch));
        // Clicking the search icon filters the loaded list by the typed text.
        waitFor(() -> names(list).equals(List.of("report.pdf")));

        click(row(list, 0));
        Intent open = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The view intent's data URI reads back as the file's exact content.
        assertEquals("%PDF-1.4 report", new String(read(open.getData())));

        click(act.findViewById(R.id.ivFileDocEdit));
        // In edit mode a row is picked through its llFileItemLook child; clicking the row itself
        // opens the file, as at 157.
        click(row(list, 0).findViewById(R.id.llFileItemLook));
        click(act.findViewById(R.id.tvFileDocInfo));
        // The info dialog's texts include the file's full path.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(report.getPath()));
        click(act.findViewById(R.id.tvFileDocShare));
        Intent share = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        assertEquals("%PDF-1.4 report", new String(read(share.getParcelableExtra(Intent.EXTRA_STREAM))));

        click(act.findViewById(R.id.tvFileDocRename));
        // Renaming to "final" keeps the .pdf extension and the Download directory.
        rename("final");
        assertEquals("Renaming…", progress().get(0));
        // Row order after the rename is not pinned, so both orders are accepted.
        waitFor(() -> names(list).equals(List.of("final.pdf", "notes.pdf"))
                || names(list).equals(List.of("notes.pdf", "final.pdf")));
        assertFalse(report.exists());
        assertEquals("%PDF-1.4 report", new String(Files.readAllBytes(storage("Download/final.pdf").toPath())));
        assertEquals(View.GONE, act.findViewById(R.id.llFileDocEdit).getVisibility());

        click(act.findViewById(R.id.ivFileDocEdit));
        // rowNamed is used because the row order after the rename is unknown.
        click(rowNamed(list, "notes.pdf").findViewById(R.id.llFileItemLook));
        delete(act.findViewById(R.id.tvFileDocDelete));
        assertEquals("Deleting…", progress().get(0));
        waitFor(() -> names(list).equals(List.of("final.pdf")));
        assertFalse(notes.exists());
        assertEquals(View.GONE, act.findViewById(R.id.llFileDocEdit).getVisibility());
    }

    /**
     * Music covers both .mp3 and .wav. The search "so" matches song.mp3 only.
     */
    @Test
    public void musicListSearchPlayRenameKeepingExtensionDelete() throws Exception {
        setUpHost();
        File song = media(storage("Music/song.mp3"), 1);
        File tone = media(storage("Music/tone.wav"), 1);
        Activity home = launch().get();
        click(home.findViewById(R.id.llFileMusic));
        FileMusicActivity act = next(home, FileMusicActivity.class);
        RecyclerView list = act.findViewById(R.id.recyclerView);
        waitFor(() -> names(list).size() == 2);
        ((EditText) act.findViewById(R.id.etSearch)).setText("so");
        click(act.findViewById(R.id.ivFileMusicSearch));
        waitFor(() -> names(list).equals(List.of("song.mp3")));

        click(row(list, 0));
        Intent play = shadowOf(act).getNextStartedActivity();
        assertEquals("audio/*", play.getType());
        assertEquals(Files.size(song.toPath()), read(play.getData()).length);

        click(act.findViewById(R.id.ivFileMusicEdit));
        click(row(list, 0).findViewById(R.id.llFileItemLook));
        click(act.findViewById(R.id.tvFileMusicRename));
        rename("tune");
        assertEquals("Renaming…", progress().get(0));
        // The rename job is done only once the list holds two names and one of them is tune.mp3.
        waitFor(() -> names(list).size() == 2 && names(list).contains("tune.mp3"));
        assertFalse(song.exists());
        // The extension is kept, and probing the renamed file still reports an mp3 container.
        assertEquals("mp3", probe(storage("Music/tune.mp3"), "format=format_name"));
        assertEquals(View.GONE, act.findViewById(R.id.editLayout).getVisibility());

        click(act.findViewById(R.id.ivFileMusicEdit));
        click(rowNamed(list, "tone.wav").findViewById(R.id.llFileItemLook));
        click(act.findViewById(R.id.tvFileMusicInfo));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(tone.getPath()));
        // The selection survives the info dialog and the share, so the delete below acts on
        // tone.wav.
        click(act.findViewById(R.id.tvFileMusicShare));
        Intent share = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Files.size(tone.toPath()), read(share.getParcelableExtra(Intent.EXTRA_STREAM)).length);
        delete(act.findViewById(R.id.tvFileMusicDelete));
        assertEquals("Deleting…", progress().get(0));
        waitFor(() -> names(list).equals(List.of("tune.mp3")));
        assertFalse(tone.exists());
        assertEquals(View.GONE, act.findViewById(R.id.editLayout).getVisibility());
    }

    /**
     * The picture screen shows only images and hides the move action. A separate video screen
     * checks the move rules.
     */
    @Test
    public void pictureScreenRules() throws Exception {
        setUpHost();
        image(storage("DCIM/p.png"), Color.RED);
        File a = media(storage("DCIM/a.mp4"), 2);
        File b = media(storage("DCIM/b.mp4"), 2);
        Activity home = launch().get();
        click(home.findViewById(R.id.llFilePicture));
        FilePictureActivity pictures = next(home, FilePictureActivity.class);
        RecyclerView days = pictures.findViewById(R.id.rvAlbumDetails);
        waitFor(() -> days(days).size() == 1);
        assertEquals(View.GONE, pictures.findViewById(R.id.tvFilePictureMove).getVisibility());
        // The single day row holds one cell, the PNG; the two videos are excluded.
        assertEquals(1, ((RecyclerView) row(days, 0).findViewById(R.id.rvAlbumDetailsItemList)).getAdapter().getItemCount());

        // no folder in root/myClass: moving is refused with a hint
        click(home.findViewById(R.id.llFileVideo));
        FilePictureActivity videos = next(home, FilePictureActivity.class);
        RecyclerView vdays = videos.findViewById(R.id.rvAlbumDetails);
        waitFor(() -> days(vdays).size() == 1);
        click(videos.findViewById(R.id.ivFilePictureEdit));
        click(cell(vdays, 0));
        // The toast log is reset so the hint below is the only toast read.
        ShadowToast.reset();
        click(videos.findViewById(R.id.tvFilePictureMove));
        assertEquals("Please create a folder first", toast());

        // two videos moved at once both arrive
        File folder = folder("Two");
        click(home.findViewById(R.id.llFileVideo));
        FilePictureActivity act = next(home, FilePictureActivity.class);
        RecyclerView list = act.findViewById(R.id.rvAlbumDetails);
        waitFor(() -> days(list).size() == 1);
        click(act.findViewById(R.id.ivFilePictureEdit));
        // Both videos were created moments apart, so they share one day row and sit at cells 0 and
        // 1 of its grid.
        RecyclerView grid = row(list, 0).findViewById(R.id.rvAlbumDetailsItemList);
        click(row(grid, 0));
        click(row(grid, 1));
        click(act.findViewById(R.id.tvFilePictureMove));
        Dialog move = ShadowDialog.getLatestDialog();
        click(move.findViewById(R.id.tvDialogMoveRight));
        // Confirming before a folder is picked must neither close the dialog nor start a move.
        assertTrue(move.isShowing()); // no folder picked yet
        click(row(move.findViewById(R.id.rvDialogMoveList), 0));
        click(move.findViewById(R.id.tvDialogMoveRight));
        // Once both videos are gone the empty view shows. The folder then holds exactly the two
        // files.
        waitFor(() -> act.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);
        assertFalse(a.exists() || b.exists());
        assertEquals(2, folder.listFiles().length);
    }

    @Test
    public void fileScreenRules() throws Exception {
        setUpHost();
        File report = write(storage("Download/report.pdf"), "%PDF-1.4 report");
        write(storage("Download/notes.pdf"), "%PDF-1.4 notes");
        // report.pdf is given an older time than notes.pdf, which was just written. The expected
        // order has notes.pdf at 0 and report.pdf at 1, and the picks below rely on those
        // positions.
        report.setLastModified(day(Calendar.OCTOBER, 2));
        Activity home = launch().get();
        click(home.findViewById(R.id.llFileDocument));
        FileDocumentActivity docs = next(home, FileDocumentActivity.class);
        RecyclerView list = docs.findViewById(R.id.rvFileDocList);
        waitFor(() -> names(list).equals(List.of("notes.pdf", "report.pdf")));
        // no outside viewer: a hint, nothing started
        ShadowToast.reset();
        // No viewer is registered in this test, so opening gives a hint toast and starts nothing.
        click(row(list, 0));
        assertEquals("No app can open this file", toast());
        assertNull(shadowOf(docs).getNextStartedActivity());
        // nothing picked: the actions do nothing
        click(docs.findViewById(R.id.ivFileDocEdit));
        click(docs.findViewById(R.id.tvFileDocRename));
        // No dialog has been shown yet in this test, so a null latest dialog proves rename did
        // nothing without a pick.
        assertNull(ShadowDialog.getLatestDialog());
        // an empty name is refused and the dialog stays
        click(row(list, 1).findViewById(R.id.llFileItemLook));
        click(docs.findViewById(R.id.tvFileDocRename));
        ShadowToast.reset();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogRenameRight));
        assertEquals("Please enter a name", toast());
        // The refused rename leaves the dialog open and the file untouched.
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && report.exists());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogRenameCancel));
        // a search narrowing the list in edit mode, then a pick
        ((EditText) docs.findViewById(R.id.etFileDocSearch)).setText("rep");
        click(docs.findViewById(R.id.ivFileDocSearch));
        waitFor(() -> names(list).equals(List.of("report.pdf")));
        click(row(list, 0).findViewById(R.id.llFileItemLook));
        click(docs.findViewById(R.id.tvFileDocInfo));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(report.getPath()));

        // the last song deleted: the empty view, and edit mode can't be entered
        File song = media(storage("Music/s.mp3"), 1);
        click(home.findViewById(R.id.llFileMusic));
        FileMusicActivity music = next(home, FileMusicActivity.class);
        RecyclerView songs = music.findViewById(R.id.recyclerView);
        waitFor(() -> names(songs).size() == 1);
        click(music.findViewById(R.id.ivFileMusicEdit));
        click(row(songs, 0).findViewById(R.id.llFileItemLook));
        delete(music.findViewById(R.id.tvFileMusicDelete));
        assertEquals("Deleting…", progress().get(0));
        waitFor(() -> music.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        assertFalse(song.exists());
        // With the list empty, the edit toggle does not show the edit bar.
        click(music.findViewById(R.id.ivFileMusicEdit));
        assertEquals(View.GONE, music.findViewById(R.id.editLayout).getVisibility());
    }

    /**
     * Polls until each of the four count views shows its expected string. The loop returns false
     * at the first mismatch so that waitFor retries. Callers must pass four strings, ordered as
     * ids.
     */
    private static void waitCounts(Activity home, String... counts) {
        int[] ids = {R.id.tvFilePictureNum, R.id.tvFileVideoNum, R.id.tvFileDocumentNum, R.id.tvFileMusicNum};
        waitFor(() -> {
            for (int i = 0; i < ids.length; i++) {
                if (!((TextView) home.findViewById(ids[i])).getText().toString().equals(counts[i])) return false;
            }
            return true;
        });
    }

    /** Texts of the showing progress dialog. */
    private static List<String> progress() {
        // Asserts that the latest dialog is showing, so this must be called right after the
        // action, before its job ends; a finished job would fail here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return texts(dialog.getWindow().getDecorView());
    }

    /**
     * Only rows currently attached to the RecyclerView are searched. A name that is laid out
     * nowhere fails with an AssertionError, not null.
     */
    private static View rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (name.equals(((TextView) v.findViewById(R.id.tvFileItemName)).getText().toString())) return v;
        }
        throw new AssertionError(name + " not listed");
    }

    /** The first media cell of the day row given. */
    private static View cell(RecyclerView days, int day) {
        // Row 0 of the nested grid inside the given day row.
        return row(row(days, day).findViewById(R.id.rvAlbumDetailsItemList), 0);
    }

    /**
     * A hidden list reads as no names, which lets waits on empty results succeed. Only attached
     * children are read.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        if (list.getVisibility() != View.VISIBLE) return names;
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvFileItemName)).getText().toString());
        }
        return names;
    }

    /**
     * Keeps only texts containing 月, which marks day headers such as 10月2日. Counts and other
     * labels are dropped. A hidden list gives an empty result.
     */
    private static List<String> days(RecyclerView days) {
        List<String> out = new ArrayList<>();
        if (days.getVisibility() != View.VISIBLE) return out;
        for (String t : texts(days)) {
            if (t.contains("月")) out.add(t);
        }
        return out;
    }

    /** A folder in root/myClass. */
    private static File folder(String name) {
        // mkdirs also creates myClass when needed; an existing folder is reused.
        File folder = new File(AppPaths.getRootPath(), "myClass/" + name);
        folder.mkdirs();
        return folder;
    }

    private static long day(int month, int day) {
        // The month uses Calendar's zero-based constants and local time. set() leaves the
        // millisecond field at its current value, so results differ by under a second between
        // calls.
        Calendar c = Calendar.getInstance();
        c.set(2024, month, day, 12, 0, 0);
        return c.getTimeInMillis();
    }

    private static File write(File file, String text) throws Exception {
        // Overwrites any existing file, using the platform charset, with ASCII text as in the
        // callers.
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    /** Installs an outside viewer for the type. */
    private static void viewer(String type) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "viewer";
        info.activityInfo.name = "viewer.View";
        // Matching is by action and MIME type, so only ACTION_VIEW intents of this type resolve to
        // the added entry.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setType(type), info);
    }
}
