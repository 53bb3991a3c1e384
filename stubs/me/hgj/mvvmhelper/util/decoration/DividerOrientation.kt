// Stand-in for mvvmhelper's DividerOrientation (the library is not served): the direction in which
// the list's items follow each other.
package me.hgj.mvvmhelper.util.decoration

enum class DividerOrientation {
    /** items stacked top to bottom, divider lines run across */
    VERTICAL,

    /** items side by side, divider lines run up and down */
    HORIZONTAL
}
