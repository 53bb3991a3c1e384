/*
 * One wallet flow entry, shown as a multi-item list entity whose item type comes from the type
 * field, which is LIST unless set otherwise.
 */
package com.fenvolia.train.commonres.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.math.BigDecimal

class WalletFlow(
    var source: String? = null,
    var canUse: String = "",
    val createTime: String? = null,
    var amount: BigDecimal? = null,
    val status: String? = null,
    val type: Int = LIST,
    var reason: String? = null,
    var account: String? = null,
    var currentMemberBalance: BigDecimal? = null,
    var flowType: Int? = null
) :
    MultiItemEntity {
    /**
     * Reads the constructor's val type, so the item type stays fixed for each instance.
     */
    override val itemType: Int get() {
        return type
    }
}
