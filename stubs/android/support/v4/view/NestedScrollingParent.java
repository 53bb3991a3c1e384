// Stands in for the support library's NestedScrollingParent, which the served SmartRefreshLayout
// kernel AAR (not jetified) names as a supertype of SmartRefreshLayout; it is the AndroidX interface.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
