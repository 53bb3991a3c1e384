/*
 * One wallet flow entry, shown as a row of a multi-type list adapter.
 */
package com.fenvolia.train.app.entity.moneybag

import com.chad.library.adapter.base.entity.MultiItemEntity

class WalletFlow(
    var source :String = "",
    var canUse :String = "",
    val createTime :String = "",
    val amount :String = "",
    val status :String = "",
    val type :Int = 2
) : MultiItemEntity {

    /**
     * The adapter picks the row's view type from this value, which defaults to 2.
     */
    override val itemType: Int
        get() = type


}
