/*
 * Lists three choice kinds, each pairing an Int key with a label.
 */
package com.fenvolia.train.commonservice.passenger.bean

/**
 * Here key is the Int and value the label, the reverse of PassengerTypeEnum.
 */
enum class PsChooseTypeEnum(var key: Int, val value: String) {
    CARD_TYPE(0, "证件类型"),
    NATIONALITY(1, "国籍"),
    TIME(2, "时间选择器"),
}
