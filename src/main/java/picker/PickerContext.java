package picker;

import android.app.Activity;

/**
 * The screen the picker is started from, and how many files may be picked.
 */
public class PickerContext {
    public final Activity activity;
    public int maxCount = 1;

    public PickerContext(Activity activity) {
        this.activity = activity;
    }
}
