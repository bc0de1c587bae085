/*
 * Drives the album tab of the home screen under Robolectric and checks both the screens and the
 * folders on disk. Public albums are folders under myPublic and privacy albums are folders under
 * myPrivacy, both beneath AppPaths.getRootPath(). A test first prepares the host, then launches
 * home and switches to the album tab. It taps views, fills dialogs through TestSupport, and uses
 * waitFor wherever the app finishes its work later. Password tests go through PasswordActivity and
 * the shared preferences it writes before the privacy list opens.
 */
package flc.ast;

import static flc.ast.TestSupport.app;
import static flc.ast.TestSupport.click;
import static flc.ast.TestSupport.delete;
import static flc.ast.TestSupport.dialogInput;
import static flc.ast.TestSupport.idle;
import static flc.ast.TestSupport.image;
import static flc.ast.TestSupport.next;
import static flc.ast.TestSupport.pick;
import static flc.ast.TestSupport.rename;
import static flc.ast.TestSupport.setUpHost;
import static flc.ast.TestSupport.storage;
import static flc.ast.TestSupport.texts;
import static flc.ast.TestSupport.toast;
import static flc.ast.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import flc.ast.activity.AlbumDetailsActivity;
import flc.ast.activity.AlbumPrivacyActivity;
import flc.ast.activity.LookImageActivity;
import flc.ast.activity.PasswordActivity;
import flc.ast.activity.SearchAlbumActivity;
import stark.common.basic.utils.SPUtil;
import util.AppPaths;
import weimei.cam.android.R;

@RunWith(RobolectricTestRunner.class)
public class AlbumTabJobsTest {

    @Before
    public void setUp() {
        // Every test starts from a freshly prepared host.
        setUpHost();
    }

    @Test
    public void publicAlbumsCreateEditRenameSearchOpenDelete() throws Exception {
        Activity home = albumTab();
        File pub = new File(AppPaths.getRootPath(), "myPublic");
        // An empty name is refused with a toast; no folder is made.
        add(home, "");
        assertEquals(str(R.string.please_input_name), toast());
        add(home, "Trip");
        // The new row appears only after the list reloads, hence the wait. The folder itself is
        // checked once the row is there.
        waitFor(() -> row(home, R.id.rvAlbumList, "Trip") != null);
        assertTrue(new File(pub, "Trip").isDirectory());
        assertTrue(texts(row(home, R.id.rvAlbumList, "Trip")).contains("0 pictures"));
        add(home, "Trip");
        // Adding an existing name again reports create_error, shown after the app's own check, so
        // the test waits for the toast.
        waitFor(() -> str(R.string.create_error).equals(toast()));

        View tabBar = home.findViewById(R.id.llHomeTab);
        click(row(home, R.id.rvAlbumList, "Trip").findViewById(R.id.tvAlbumItemEdit));
        // The edit menu of a row hides the home tab bar; finishing the rename must bring it back.
        assertEquals(View.GONE, tabBar.getVisibility());
        click(home.findViewById(R.id.tvAlbumRename));
        rename("Holiday");
        waitFor(() -> tabBar.getVisibility() == View.VISIBLE);
        // The rename moves the folder itself: the new name exists and the old one is gone.
        assertTrue(new File(pub, "Holiday").isDirectory() && !new File(pub, "Trip").exists());

        ((EditText) home.findViewById(R.id.etAlbumSearch)).setText("Holi");
        // The search text typed on home is handed to SearchAlbumActivity, which lists "Holiday"
        // before any search is started there.
        click(home.findViewById(R.id.ivAlbumSearch));
        SearchAlbumActivity search = next(home, SearchAlbumActivity.class);
        waitFor(() -> row(search, R.id.rvAlbumList, "Holiday") != null);
        ((EditText) search.findViewById(R.id.etSearchAlbum)).setText("zz");
        click(search.findViewById(R.id.ivSearchAlbumStart));
        // "zz" matches no album, so the no-data view is shown in place of the list.
        waitFor(() -> search.findViewById(R.id.tvSearchAlbumNoData).getVisibility() == View.VISIBLE);
        ((EditText) search.findViewById(R.id.etSearchAlbum)).setText("Holi");
        click(search.findViewById(R.id.ivSearchAlbumStart));
        waitFor(() -> search.findViewById(R.id.rvAlbumList).getVisibility() == View.VISIBLE);
        // In the search results the row's edit button opens the album's details, carrying the
        // folder path as albumPath.
        click(row(search, R.id.rvAlbumList, "Holiday").findViewById(R.id.tvAlbumItemEdit));
        assertEquals(new File(pub, "Holiday").getPath(), next(search, AlbumDetailsActivity.class).albumPath);
        click(row(home, R.id.rvAlbumList, "Holiday").findViewById(R.id.llAlbumItemLook));
        AlbumDetailsActivity details = next(home, AlbumDetailsActivity.class);
        // The details title is the folder name.
        assertEquals("Holiday", ((TextView) details.findViewById(R.id.tvAlbumDetailsTitle)).getText().toString());

        click(row(home, R.id.rvAlbumList, "Holiday").findViewById(R.id.tvAlbumItemEdit));
        // Deleting the only album empties the list, so the no-data view appears and the tab bar
        // returns.
        delete(home.findViewById(R.id.tvAlbumDelete));
        waitFor(() -> home.findViewById(R.id.tvAlbumNoData).getVisibility() == View.VISIBLE);
        assertFalse(new File(pub, "Holiday").exists());
        assertEquals(View.VISIBLE, tabBar.getVisibility());
    }

    @Test
    public void publicAlbumRenameNeedsANameAndReportsAnExistingOne() throws Exception {
        File pub = new File(AppPaths.getRootPath(), "myPublic");
        // Both folders exist before launch, so the list shows A and B from the start.
        assertTrue(new File(pub, "A").mkdirs() && new File(pub, "B").mkdirs());
        Activity home = albumTab();
        click(row(home, R.id.rvAlbumList, "A").findViewById(R.id.tvAlbumItemEdit));
        click(home.findViewById(R.id.tvAlbumRename));
        rename("");
        assertEquals(str(R.string.please_input_name), toast());
        // Clearing old toasts lets the wait below see only the message from renaming to B.
        ShadowToast.reset();
        rename("B");
        waitFor(() -> toast() != null);
        assertEquals(str(R.string.rename_error), toast());
        // Renaming A to the existing B fails, and both folders stay as they were.
        assertTrue(new File(pub, "A").isDirectory() && new File(pub, "B").isDirectory());
    }

    /**
     * Runs with native graphics, the mode in which assertShows reads pixels the image view really
     * drew.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void albumDetailsGroupsByDayAddsOpensSelectsRenamesInfoSharesDeletes() throws Exception {
        File album = new File(AppPaths.getRootPath(), "myPublic/Days");
        File old = image(new File(album, "old.png"), Color.RED);
        // 3 × 86,400,000 ms sets the file's time three days back, so it forms its own day group
        // apart from today's pick.
        long oldTime = System.currentTimeMillis() - 3 * 86400000L;
        assertTrue(old.setLastModified(oldTime));
        Activity home = albumTab();
        click(row(home, R.id.rvAlbumList, "Days").findViewById(R.id.llAlbumItemLook));
        AlbumDetailsActivity details = next(home, AlbumDetailsActivity.class);

        File src = image(storage("DCIM/pick.jpg"), Color.BLUE);
        click(details.findViewById(R.id.ivAlbumDetailsAdd));
        // pick answers the add button's GET_CONTENT request with src and returns the request it
        // answered.
        assertEquals(Intent.ACTION_GET_CONTENT, pick(details, src).getAction());
        // Waits for both the copied file on disk and its cell on screen.
        waitFor(() -> album.list().length == 2 && cells(details).size() == 2);
        File added = null;
        for (File f : album.listFiles()) if (!f.equals(old)) added = f;
        // The copy gets a Tmp_ name with digits and a .png extension, even though the source is a
        // .jpg. Its length matches the source.
        assertTrue(added.getName().matches("Tmp_\\d+\\.png"));
        assertEquals(src.length(), added.length());
        // Cell 0 is the new blue picture, because today's group is listed first.
        assertShows(Color.BLUE, cells(details).get(0).findViewById(R.id.ivAlbumDetailsItemItemImg));

        // newest day first, shown without the year
        RecyclerView days = details.findViewById(R.id.rvAlbumDetails);
        assertEquals(day(System.currentTimeMillis()), date(days, 0));
        assertEquals(day(oldTime), date(days, 1));

        click(cells(details).get(1));
        assertShows(Color.RED, next(details, LookImageActivity.class).findViewById(R.id.imageViewTouch));
        // The viewer gets its picture through the static imgPath, which holds the tapped file.
        assertEquals(old.getPath(), LookImageActivity.imgPath);

        click(details.findViewById(R.id.ivAlbumDetailsEdit));
        click(cells(details).get(0));
        // In edit mode each tap selects a cell; both cells are now selected.
        click(cells(details).get(1));
        assertEquals(View.VISIBLE, cells(details).get(0).findViewById(R.id.ivAlbumDetailsItemItemSel).getVisibility());
        Dialog before = ShadowDialog.getLatestDialog();
        click(details.findViewById(R.id.tvAlbumDetailsRename));
        // Rename with two pictures selected opens no dialog, so the latest dialog is still the one
        // from before.
        assertEquals(before, ShadowDialog.getLatestDialog());
        click(details.findViewById(R.id.tvAlbumDetailsShare));
        // The started activity carries the send intent as its EXTRA_INTENT; that inner intent
        // holds one stream per selected picture, two here.
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // Tapping cell 0 again deselects it. Only old.png stays selected, which is why the info
        // dialog shows old's path.
        click(cells(details).get(0));
        click(details.findViewById(R.id.tvAlbumDetailsInfo));
        assertTrue(texts(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogInfoLocation)).contains(old.getPath()));
        click(details.findViewById(R.id.tvAlbumDetailsRename));
        // The rename dialog is filled with the name without its extension. Renaming to "sun" keeps
        // .png.
        assertEquals("old", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etDialogRenameText)).getText().toString());
        rename("sun");
        // A finished rename leaves edit mode and hides the edit bar.
        waitFor(() -> details.findViewById(R.id.llAlbumDetailsEdit).getVisibility() == View.GONE);
        assertTrue(new File(album, "sun.png").exists());
        assertFalse(old.exists());

        click(details.findViewById(R.id.ivAlbumDetailsEdit));
        click(cells(details).get(0));
        // Cell 0 is the added blue picture from today, so deleting it leaves only sun.png.
        delete(details.findViewById(R.id.tvAlbumDetailsDelete));
        waitFor(() -> album.list().length == 1);
        assertTrue(new File(album, "sun.png").exists());
    }

    @Test
    public void albumDetailsOrdersDaysAcrossMonthsAndYearsAndKeepsSixOfSevenPicks() throws Exception {
        File album = new File(AppPaths.getRootPath(), "myPublic/Dated");
        // Four times on three days that cross a year and a month: two fall on 2024-01-10, one on
        // 2024-01-09 and one on 2023-12-31.
        long[] times = {at("2023-12-31 12:00"), at("2024-01-09 12:00"), at("2024-01-10 09:00"), at("2024-01-10 20:00")};
        for (int i = 0; i < times.length; i++) {
            assertTrue(image(new File(album, i + ".png"), Color.GREEN).setLastModified(times[i]));
        }
        Activity home = albumTab();
        click(row(home, R.id.rvAlbumList, "Dated").findViewById(R.id.llAlbumItemLook));
        AlbumDetailsActivity details = next(home, AlbumDetailsActivity.class);
        RecyclerView days = details.findViewById(R.id.rvAlbumDetails);
        // One row per day, newest first. The two pictures of 2024-01-10 share the top row, giving
        // four cells in all.
        assertEquals(3, days.getChildCount());
        assertEquals(day(times[2]), date(days, 0));
        assertEquals(day(times[1]), date(days, 1));
        assertEquals(day(times[0]), date(days, 2));
        assertEquals(4, cells(details).size());

        File[] picks = new File[7];
        // Color.rgb(i, 0, 0) gives each of the seven picks a different red value.
        for (int i = 0; i < 7; i++) picks[i] = image(storage("DCIM/p" + i + ".png"), Color.rgb(i, 0, 0));
        click(details.findViewById(R.id.ivAlbumDetailsAdd));
        // The add request allows several pictures at once.
        assertTrue(pick(details, picks).getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The four pictures already there plus six of the seven picks make ten files.
        assertEquals(10, album.list().length);
    }

    @Test
    public void passwordIsSetTwiceWithAnAnswerThenUnlocksThePrivacyAlbums() throws Exception {
        Activity home = albumTab();
        PasswordActivity pass = password(home);
        TextView title = pass.findViewById(R.id.tvPasswordTitle);
        // With no password set, the title asks for a new one (password_text1). After a first entry
        // it asks again (password_text3).
        assertEquals(str(R.string.password_text1), title.getText().toString());
        type(pass, "123456");
        assertEquals(str(R.string.password_text3), title.getText().toString());
        type(pass, "123456");
        // Two matching entries open the answer dialog; a non-empty answer ends setup and closes
        // the screen.
        answer("blue");
        assertTrue(pass.isFinishing());

        pass = password(home);
        // Once a password is set, the title asks for it (password_text2), and the right entry
        // opens the privacy albums.
        assertEquals(str(R.string.password_text2), ((TextView) pass.findViewById(R.id.tvPasswordTitle)).getText().toString());
        type(pass, "123456");
        next(pass, AlbumPrivacyActivity.class);
    }

    @Test
    public void passwordRulesMismatchWrongPasswordAndForgetWithWrongThenRightAnswer() throws Exception {
        Activity home = albumTab();
        PasswordActivity pass = password(home);
        TextView title = pass.findViewById(R.id.tvPasswordTitle);
        // Five digits do nothing: the title stays at password_text1. Six digits move on.
        type(pass, "12345");
        assertEquals(str(R.string.password_text1), title.getText().toString());
        type(pass, "123456");
        type(pass, "654321");
        // A confirmation that does not match shows password_text4. The first entry is kept, so
        // typing 123456 again completes the pair.
        assertEquals(str(R.string.password_text4), title.getText().toString());
        type(pass, "123456");
        answer("");
        // An empty answer is refused with please_set_answer.
        assertEquals(str(R.string.please_set_answer), toast());
        answer("blue");
        // The password is stored in shared preferences under myPassword.
        assertEquals("123456", SPUtil.getString(pass, "myPassword", ""));

        pass = password(home);
        title = pass.findViewById(R.id.tvPasswordTitle);
        type(pass, "654321");
        assertEquals(str(R.string.password_text4), title.getText().toString());
        // A wrong password shows password_text4 and starts no activity.
        assertNull(shadowOf(pass).getNextStartedActivity());
        click(pass.findViewById(R.id.ivPasswordForget));
        answer("red");
        // A wrong answer to the forget dialog asks for the answer again. The right one restarts
        // the set-new-password flow at password_text1.
        assertEquals(str(R.string.please_input_answer_again), toast());
        answer("blue");
        assertEquals(str(R.string.password_text1), title.getText().toString());
        type(pass, "111111");
        type(pass, "111111");
        answer("green");

        pass = password(home);
        type(pass, "123456");
        // After the reset the old password no longer opens anything, while the new one does.
        assertNull(shadowOf(pass).getNextStartedActivity());
        type(pass, "111111");
        next(pass, AlbumPrivacyActivity.class);
    }

    @Test
    public void privacyAlbumsListCreateRenameDeleteOpen() throws Exception {
        File priv = new File(AppPaths.getRootPath(), "myPrivacy");
        assertTrue(new File(priv, "Old").mkdirs());
        Activity home = albumTab();
        // Writing both preferences skips setup, so 222222 opens the privacy albums at once.
        SPUtil.putBoolean(home, "isHavePassword", true);
        SPUtil.putString(home, "myPassword", "222222");
        PasswordActivity pass = password(home);
        type(pass, "222222");
        AlbumPrivacyActivity privacy = next(pass, AlbumPrivacyActivity.class);
        waitFor(() -> row(privacy, R.id.rvList, "Old") != null);

        addPrivate(privacy, "Old");
        // A privacy album whose name already exists is refused with album_name_is_have.
        waitFor(() -> str(R.string.album_name_is_have).equals(toast()));
        addPrivate(privacy, "New");
        waitFor(() -> row(privacy, R.id.rvList, "New") != null);
        assertTrue(new File(priv, "New").isDirectory());

        click(row(privacy, R.id.rvList, "New").findViewById(R.id.tvAlbumItemEdit));
        click(privacy.findViewById(R.id.tvRename));
        rename("Hidden");
        waitFor(() -> row(privacy, R.id.rvList, "Hidden") != null);
        assertTrue(new File(priv, "Hidden").isDirectory() && !new File(priv, "New").exists());

        click(row(privacy, R.id.rvList, "Old").findViewById(R.id.tvAlbumItemEdit));
        delete(privacy.findViewById(R.id.tvDelete));
        // Waits until both the folder and its row are gone.
        waitFor(() -> !new File(priv, "Old").exists() && row(privacy, R.id.rvList, "Old") == null);

        click(row(privacy, R.id.rvList, "Hidden").findViewById(R.id.llAlbumItemLook));
        // Opening a privacy album passes its myPrivacy folder to the details screen as albumPath.
        assertEquals(new File(priv, "Hidden").getPath(), next(privacy, AlbumDetailsActivity.class).albumPath);
    }

    private static Activity albumTab() throws Exception {
        Activity home = TestSupport.launch().get();
        click(home.findViewById(R.id.tvHomeAlbum));
        return home;
    }

    /**
     * The privacy icon on the album tab always leads to PasswordActivity first.
     */
    private static PasswordActivity password(Activity home) {
        click(home.findViewById(R.id.ivAlbumPrivacy));
        return next(home, PasswordActivity.class);
    }

    private static void type(Activity pass, String text) {
        ((EditText) pass.findViewById(R.id.etPassword)).setText(text);
        // Idling lets the screen act on the new text before the caller checks the title or the
        // next activity.
        idle();
    }

    private static void add(Activity home, String name) {
        // Toasts are cleared first so a later toast() reads this attempt's message only.
        ShadowToast.reset();
        click(home.findViewById(R.id.ivAlbumAdd));
        click(home.findViewById(R.id.tvAlbumAddPublic));
        dialogInput(R.id.etDialogAddText, name, R.id.tvDialogAddRight);
    }

    private static void addPrivate(Activity privacy, String name) {
        ShadowToast.reset();
        click(privacy.findViewById(R.id.ivAdd));
        dialogInput(R.id.etDialogAddText, name, R.id.tvDialogAddRight);
    }

    private static void answer(String text) {
        dialogInput(R.id.etDialogPassword, text, R.id.ivDialogPasswordNext);
    }

    /** The laid-out album row showing this name, or null. */
    private static View row(Activity activity, int listId, String name) {
        // Only rows currently laid out are searched, so a row scrolled out of view is not found
        // and null is returned.
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(R.id.tvAlbumItemName);
            if (tv != null && name.equals(tv.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** Waits for the picture loaded into the view, then reads its middle pixel. */
    private static void assertShows(int color, ImageView view) {
        waitFor(() -> view.getDrawable() != null);
        // The drawable is drawn into a bitmap the size of the view. The middle pixel is then read,
        // so each channel is compared where the picture surely covers.
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.getDrawable().setBounds(0, 0, shown.getWidth(), shown.getHeight());
        view.getDrawable().draw(new Canvas(shown));
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // A tolerance of 8 per channel allows small differences from decoding and scaling.
        assertEquals(Color.red(color), Color.red(pixel), 8);
        assertEquals(Color.green(color), Color.green(pixel), 8);
        assertEquals(Color.blue(color), Color.blue(pixel), 8);
    }

    /** Every photo cell of the details screen, day by day. */
    private static List<View> cells(Activity details) {
        return TestSupport.cells(details.findViewById(R.id.rvAlbumDetails));
    }

    private static String date(RecyclerView days, int row) {
        return ((TextView) days.getChildAt(row).findViewById(R.id.tvAlbumDetailsItemDate)).getText().toString();
    }

    private static String day(long time) {
        // Month, day and weekday without a year, as the day rows show them; for example 2024-01-10
        // gives 1月10日 followed by the weekday name in the default locale.
        return new SimpleDateFormat("M月d日 EEEE").format(new Date(time));
    }

    private static long at(String time) throws Exception {
        // Parsed in the default time zone, the same one the day labels use.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
    }

    private static String str(int id) {
        return app().getString(id);
    }
}
