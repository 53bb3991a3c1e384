// Stands in for the StickyDecoration library's group listener (PowerGroupListener, in
// com.gavin.com.library.listener): the group name of a list position and the header view drawn for it.
package com.gavin.com.library.listener

import android.view.View

interface PowerGroupListener {
    fun getGroupName(position: Int): String?

    fun getGroupView(position: Int): View?
}
