package com.fenvolia.train.commonservice.ticket.bean

/**
 * One seat option. count defaults to an empty string, not a number.
 */
data class TrainChooseSeatItem(
    // 座位
    var location: String,
    var resIdUnSelected: Int? = null, // 未选中时的资源 id
    var resIdSelected: Int? = null, // 选中时的资源 id
    var isSelected: Boolean = false, // 选中状态
    var tag: String? = null,
    var parent: String? = null, // 所属父项
    var count: String = ""
)
