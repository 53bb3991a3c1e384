/*
 * Callback contract for reporting which tab position the user selected.
 */
package com.fenvolia.train.app.widget.ypktablayout

interface OnTabClickListener {
    /**
     * 选中回调
     */
    fun tabSelectedListener(position: Int)
}
