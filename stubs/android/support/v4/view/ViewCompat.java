// Stand-in for the Android support library's ViewCompat (not served here), which
// SmartRefreshLayout 2.x was built against: the AndroidX class, whose static members it inherits.
package android.support.v4.view;

public class ViewCompat extends androidx.core.view.ViewCompat {
    protected ViewCompat() {
    }
}
