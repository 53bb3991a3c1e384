// Stands in for the StickyDecoration library's group listener (PowerfulGroupListener) under its
// plain name, as the hotel city list implements it: the group name of a list position and the
// header view drawn for it. It is the same listener as the short-named e2.c_2 the decoration reads.
package listener

import android.view.View
import e2.c_2

interface PowerfulGroupListener : c_2 {
    fun getGroupName(groupPosition: Int): String

    fun getGroupView(groupPosition: Int): View

    override fun a(position: Int): String? = getGroupName(position)

    override fun b(position: Int): View? = getGroupView(position)
}
