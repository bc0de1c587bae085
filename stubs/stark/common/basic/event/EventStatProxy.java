// Stand-in for the maker's ad/statistics service stark.common.basic.event.EventStatProxy (not
// served by the registries): a plain no-op; no ad or statistics event is shown or sent.
package stark.common.basic.event;

import android.app.Activity;
import android.view.View;

public class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void statEvent1(Activity activity, View container) {
    }
}
