/*
 * Carries one seat detail entry's type, title, icon and description as a Parcelable tree node.
 */
package com.fenvolia.train.commonservice.login12306.bean

import android.os.Parcelable
import app.tree.TreeNode
import kotlinx.android.parcel.Parcelize

@Parcelize
class SeatDetailChild(
    var type: String? = null,
    var title: String? = null,
    var icon: String? = null,
    var desc: String? = null
) : TreeNode(), Parcelable {
    /**
     * The getter returns null on every access, so this node reports no child nodes.
     */
    override val childNode: MutableList<TreeNode>? get() {
        return null
    }
}
