package com.fenvolia.train.commonservice.ticket.bean.enums

/**
 * 购票类型枚举类
 *
 * @property DEFAULT 购票：0
 * @property CHANGE 改签：1
 * @property REFUND 退票：2
 * @property PASS_PART 路路通购票：3
 */
enum class TrainType(val key: String, val type: Int) {
    /**
     * type starts at 0 and equals the ordinal: REFUND has ordinal 2 and type 2.
     */
    DEFAULT("购票", 0),
    CHANGE("改签", 1),
    REFUND("退票", 2),
    PASS_PART("路路通购票", 3);
}
