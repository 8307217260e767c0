// Stand-in for the Android support library's NestedScrollingParent (not served here), which SmartRefreshLayout
// 2.x was built against: the AndroidX class under the old name.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
