// Stand-in for the maker's framework class stark.common.basic.utils.ViewUtil (not served by the
// registries): small view helpers.
package stark.common.basic.utils;

import android.widget.TextView;

public class ViewUtil {
    public static void setViewText(TextView view, String text) {
        if (view != null) view.setText(text);
    }
}
