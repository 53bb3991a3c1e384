// Obfuscated name of the StickyDecoration group listener (PowerfulGroupListener) as the app
// implements it: a = the group name of a list position, b = the header view drawn for it.
package e2

import android.view.View

interface c_2 {
    /** getGroupName */
    fun a(position: Int): String?

    /** getGroupView */
    fun b(position: Int): View?
}
