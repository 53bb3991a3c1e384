/*
 * Stand-in for the old support library's RecyclerView, which the served SmartRefreshLayout kernel AAR (built before
 * AndroidX and not jetified here) names; the support library isn't served. It is the AndroidX type under
 * the old name, as the jetifier would have made it.
 */
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
