/*
 * Models one seat class with its prices, seat count and name. It is a collapsible tree node whose
 * children come from mChildNode, and it is Parcelable through @Parcelize.
 */
package com.fenvolia.train.commonservice.ticket.bean

import android.os.Parcelable

import com.fenvolia.train.commonservice.login12306.bean.SeatDetailChild

import java.math.BigDecimal

import app.tree.ExpandableNode
import app.tree.TreeNode

import kotlinx.android.parcel.Parcelize

@Parcelize
class SeatDetail(var downPrice: BigDecimal? = null,
                 var price: BigDecimal? = null,
                 var studentPrice: BigDecimal? = null, var seatCnt: Int = 0,
                 var seatType: Int = 0,
                 var seatName: String? = null,
                 var mChildNode: MutableList<SeatDetailChild> = ArrayList(),
                 var checked: Boolean? = null) : ExpandableNode(), Parcelable {

    init {

        // Every node starts collapsed, and isExpanded is not parcelled, so restored copies are
        // collapsed too.
        isExpanded = false
    }

    override val childNode: MutableList<TreeNode>? get() {
        // The cast returns the same list object, so edits through either reference are shared.
        return mChildNode as MutableList<TreeNode>
    }
}
