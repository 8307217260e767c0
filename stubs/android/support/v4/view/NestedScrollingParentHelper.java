// Stand-in for the Android support library's NestedScrollingParentHelper (not served here), which
// SmartRefreshLayout 2.x was built against: the AndroidX class under the old name.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
