// Stand-in for the maker's framework class stark.common.basic.utils.StatusBarUtils (not served by
// the registries): makes the status bar transparent with the content drawn under it.
package stark.common.basic.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {
    /**
     * @param flag extra system ui flags, e.g. View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR for dark icons
     */
    public static void setStatusBarTranslate(Activity activity, int flag) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | flag);
    }
}
