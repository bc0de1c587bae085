/*
 * Robolectric test of the launcher host. It opens on the File tab with counts taken from seeded
 * DCIM and Download files, switches tabs by clicking their labels, and hides or shows the tab bar
 * when an ACTION_MODE broadcast carries IS_SHOW_TAB.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import flc.ast.fragment.AlbumFragment;
import flc.ast.fragment.FileFragment;
import flc.ast.fragment.PlayFragment;

import weimei.cam.android.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherShowsFileTabWithCountsSwitchesTabsAndHidesTabBarInEditMode() throws Exception {
        TestSupport.setUpHost();
        TestSupport.image(TestSupport.storage("DCIM/a.png"), Color.RED);
        TestSupport.image(TestSupport.storage("DCIM/b.jpg"), Color.BLUE);
        TestSupport.storage("Download/doc.pdf").createNewFile();
        HomeActivity home = (HomeActivity) TestSupport.launch().get();
        TextView pictures = home.findViewById(R.id.tvFilePictureNum);
        // The .png and the .jpg both count as pictures, giving 2.
        TestSupport.waitFor(() -> pictures.getText().toString().equals("2 pictures"));
        TestSupport.waitFor(() -> ((TextView) home.findViewById(R.id.tvFileDocumentNum)).getText().toString().equals("1 PDFs"));
        // Read directly, after the two awaited counts, since no song was seeded.
        assertEquals("0 songs", ((TextView) home.findViewById(R.id.tvFileMusicNum)).getText().toString());
        assertTrue(shown(home, FileFragment.class));

        TestSupport.click(home.findViewById(R.id.tvHomeAlbum));
        assertTrue(shown(home, AlbumFragment.class) && !shown(home, FileFragment.class));
        TestSupport.click(home.findViewById(R.id.tvHomePlay));
        assertTrue(shown(home, PlayFragment.class) && !shown(home, AlbumFragment.class));

        View tabBar = home.findViewById(R.id.llHomeTab);
        // idle() runs the queued broadcast so that the receiver has acted before the visibility
        // check.
        home.sendBroadcast(new Intent("ACTION_MODE").putExtra("IS_SHOW_TAB", false));
        TestSupport.idle();
        assertEquals(View.GONE, tabBar.getVisibility());
        home.sendBroadcast(new Intent("ACTION_MODE").putExtra("IS_SHOW_TAB", true));
        TestSupport.idle();
        assertEquals(View.VISIBLE, tabBar.getVisibility());
    }

    /**
     * Only the first fragment of the class is judged. It counts as shown when added, not hidden
     * and with its view created.
     */
    private static boolean shown(HomeActivity home, Class<?> cls) {
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.isAdded() && !f.isHidden() && f.getView() != null;
        }
        return false;
    }
}
