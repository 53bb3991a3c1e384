/*
 * Pairs five status labels with codes 1 through 5.
 */
package com.fenvolia.train.app.entity

enum class KingStatsEnum(var key: String, var value: Int) {
    CREATE_KING("已创建", 1), CHECKING_KING("核保中", 2), HAS_KING("已核保", 3), REFUNDING_KING("退保中", 4), REFUND_KING("已退保", 5)
}
