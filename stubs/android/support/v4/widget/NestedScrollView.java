/*
 * Stand-in for the old support library's NestedScrollView, which the served SmartRefreshLayout kernel AAR (built before
 * AndroidX and not jetified here) names; the support library isn't served. It is the AndroidX type under
 * the old name, as the jetifier would have made it.
 */
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
