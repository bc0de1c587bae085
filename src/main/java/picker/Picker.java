/*
 * pick stores the callback and builds a GET_CONTENT intent for video or image types. It then
 * registers a one-off launcher with the activity's result registry and launches it.
 * onActivityResult unregisters that launcher, gathers uris from the clip data or the single data
 * uri, turns up to maxCount of them into file paths and hands that list to the callback. The
 * launcher and callback fields carry state from pick to the result, so pick must run first.
 */
package picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.UriUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images (type 1) or videos (type 2) through the system's content picker, started for a
 * result from the context's activity. The picked uris come back as file paths, at most maxCount.
 */
public class Picker implements ActivityResultCallback<ActivityResult> {
    public final int type;
    public final PickerContext context;
    private ActivityResultLauncher<Intent> launcher;
    private PickCallback callback;

    public Picker(int type, PickerContext context) {
        this.type = type;
        this.context = context;
    }

    public void pick(PickCallback callback) {
        this.callback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type == 2 ? "video/*" : "image/*");
        // With maxCount 1 or less, only a single item may be chosen, and the result then comes
        // back as the single data uri.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, context.maxCount > 1);
        // The activity must be a ComponentActivity or this cast throws. The nanoTime suffix gives
        // each registration its own key.
        launcher = ((ComponentActivity) context.activity).getActivityResultRegistry()
                .register("picker" + System.nanoTime(), new ActivityResultContracts.StartActivityForResult(), this);
        launcher.launch(intent);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        launcher.unregister();
        List<Uri> uris = new ArrayList<>();
        Intent data = result.getData();
        // A cancelled pick or a missing intent leaves the uri list empty, and the callback still
        // receives an empty list.
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<SelectMediaEntity> list = new ArrayList<>();
        for (Uri uri : uris) {
            // The check runs before adding, so with maxCount 3 and five uris, three entries come
            // back. Uris that give no file are skipped and do not count.
            if (list.size() == context.maxCount) break;
            // content uris are looked up in the media store, file uris give their path
            File file = UriUtils.uri2FileNoCacheCopy(uri);
            if (file == null) continue;
            SelectMediaEntity entity = new SelectMediaEntity();
            entity.setPath(file.getPath());
            list.add(entity);
        }
        callback.onResult(list);
    }
}
