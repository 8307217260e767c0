// Stand-in for the Android support library's ContextCompat (not served here), which
// SmartRefreshLayout 2.x was built against: the AndroidX class, whose static members it inherits.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
