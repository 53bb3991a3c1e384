/*
 * Stand-in for the old support library's CoordinatorLayout, which the served SmartRefreshLayout kernel AAR (built before
 * AndroidX and not jetified here) names; the support library isn't served. It is the AndroidX type under
 * the old name, as the jetifier would have made it.
 */
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
