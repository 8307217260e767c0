// Stand-in for the Android support library's NestedScrollingChildHelper (not served here), which
// SmartRefreshLayout 2.x was built against: the AndroidX class under the old name.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
