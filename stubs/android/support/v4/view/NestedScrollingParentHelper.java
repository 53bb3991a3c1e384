/*
 * Stand-in for the old support library's NestedScrollingParentHelper, which the served SmartRefreshLayout kernel AAR (built before
 * AndroidX and not jetified here) names; the support library isn't served. It is the AndroidX type under
 * the old name, as the jetifier would have made it.
 */
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
