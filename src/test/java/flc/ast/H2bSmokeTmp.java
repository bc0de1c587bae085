package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import flc.ast.activity.*;
import util.AppPaths;
import weimei.cam.android.R;

@RunWith(RobolectricTestRunner.class)
public class H2bSmokeTmp {
    File video;

    @Before
    public void setUp() throws Exception {

        video = TestSupport.media(new File(AppPaths.getRootPath() + "/myVideo/Tmp_1.mp4"), 2);
    }

    <T extends Activity> T start(Class<T> c) {
        T a = Robolectric.buildActivity(c).setup().get();
        TestSupport.idle();
        return a;
    }

    void saveAndWait(Activity a, int id, Class<?> next) {
        TestSupport.click(a.findViewById(id));
        TestSupport.waitFor(() -> {
            android.content.Intent i = shadowOf(a).peekNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(next.getName());
        });
        System.out.println(a.getClass().getSimpleName() + " toast=" + TestSupport.toast());
    }

    @Test
    public void convVideo() {
        ConvVideoActivity.videoPath = video.getPath();
        ConvVideoActivity a = start(ConvVideoActivity.class);
        System.out.println(TestSupport.texts(a.getWindow().getDecorView()));
        TestSupport.click(a.findViewById(R.id.tvConvVideoMkv));
        saveAndWait(a, R.id.ivConvVideoSave, HomeActivity.class);
    }

    @Test
    public void speedAndFilter() {
        VideoSpeedActivity.videoPath = video.getPath();
        VideoSpeedActivity a = start(VideoSpeedActivity.class);
        RecyclerView rv = a.findViewById(R.id.rvSpeedList);
        rv.measure(0, 0); rv.layout(0, 0, 1000, 100);
        System.out.println(TestSupport.texts(a.getWindow().getDecorView()));
        TestSupport.click(rv.getChildAt(2));
        saveAndWait(a, R.id.ivVideoSpeedSave, HomeActivity.class);
        VideoFilterActivity.videoPath = video.getPath();
        VideoFilterActivity f = start(VideoFilterActivity.class);
        System.out.println(TestSupport.texts(f.getWindow().getDecorView()));
        saveAndWait(f, R.id.ivVideoFilterSave, HomeActivity.class);
    }

    @Test
    public void play() {
        PlayActivity.videoPlayUrl = video.getPath();
        start(PlayActivity.class);
        File rec = new File(AppPaths.getRootPath() + "/myRecord/Tmp_1.mp4");
        TestSupport.waitFor(rec::exists);
        PlayActivity.videoPlayUrl = rec.getPath();
        start(PlayActivity.class);
        TestSupport.waitFor(() -> true);
        assertEquals(1, new File(AppPaths.getRootPath() + "/myRecord").list().length);
    }

    @Test
    public void others() {
        MusicExtractActivity.videoPath = video.getPath();
        start(MusicExtractActivity.class);
        VideoCutActivity.videoPath = video.getPath();
        start(VideoCutActivity.class);
        VideoCropActivity.videoPath = video.getPath();
        VideoCropActivity c = start(VideoCropActivity.class);
        TestSupport.click(c.findViewById(R.id.playButton));
        ExtractResultActivity.resultPath = video.getPath();
        start(ExtractResultActivity.class);
        ConvMusicActivity.musicPath = video.getPath();
        start(ConvMusicActivity.class);
    }
}
