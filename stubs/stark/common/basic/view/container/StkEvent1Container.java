// Stand-in for the maker's framework view stark.common.basic.view.container.StkEvent1Container
// (not served by the registries): the ad slot's FrameLayout; it stays empty here.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StkEvent1Container extends FrameLayout {
    public StkEvent1Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
