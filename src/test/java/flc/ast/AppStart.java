package flc.ast;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host (README: mvn -B -q test -Dtest=AppStart): Robolectric plays Android,
 * with storage access granted and the media-store stand-in registered, creates the manifest's
 * launcher activity and prints what its first screen shows. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        TestSupport.setUpHost();
        Activity activity = TestSupport.launch().get();
        TestSupport.waitFor(() -> true);
        Thread.sleep(500);
        TestSupport.idle();
        System.out.println("Started " + activity.getClass().getName() + "; the screen shows:");
        for (String text : TestSupport.texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
