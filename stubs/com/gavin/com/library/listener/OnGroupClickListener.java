// Stands in for the StickyDecoration library's header click listener (OnGroupClickListener, in
// com.gavin.com.library.listener).
package com.gavin.com.library.listener;

/** Called with the tapped header's group position and the id of its child view under the tap (or the header's own id). */
public interface OnGroupClickListener {
    void onClick(int groupPosition, int id);
}
