/*
 * Stand-in for the old support library's NestedScrollingChildHelper, which the served SmartRefreshLayout kernel AAR (built before
 * AndroidX and not jetified here) names; the support library isn't served. It is the AndroidX type under
 * the old name, as the jetifier would have made it.
 */
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
