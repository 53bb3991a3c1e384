package com.fenvolia.train.commonservice.ticket.bean.enums

/**
 * 座位类型枚举类
 *
 * @property COVERED_WAGON 棚车
 * @property HARD_SEAT 硬座
 * @property SOFT_SEAT 软座
 * @property HARD_SLEEPER 硬卧
 * @property SOFT_SLEEPER 软卧
 * @property BOX_HARD_SLEEPER 包厢硬卧
 * @property ADVANCED_SOFT_SLEEPER 高级软卧
 * @property A_FIRST_CLASS_SOFT_SEAT 一等软座
 * @property SECOND_CLASS_SOFT_SEAT 二等软座
 * @property BUSINESS 商务座
 * @property ADVANCED_DYNAMIC_LIE 高级动卧
 * @property MIX_HARD_SEAT 混编硬座
 * @property MIX_HARD_SLEEPER 混编硬卧
 * @property BOX_SOFT_SEAT 包厢软座
 * @property SPECIAL_SOFT_SEAT 特等软座
 * @property STILL_LIE 动卧
 * @property SOFT_PACKAGE 二人软包
 * @property A_PERSON_OF_SOFT_PACKAGE 一人软包
 * @property FIRST_LIE 一等卧
 * @property SECOND_LIE 二等卧
 * @property MIXED_SOFT_SEAT 混编软座
 * @property MIXED_SOFT_SLEEPER 混编软卧
 * @property FIRST_CLASS 一等座
 * @property SECOND_CLASS 二等座
 * @property SPECIAL_SEAT 特等座
 * @property TOURIST_CITY 观光座
 * @property A_FIRST_CLASS_PACKAGE 一等包座
 * @property NO_SEAT 无座
 */
enum class SeatEnum(var value: Int, var key: String) {
    /**
     * Arguments are (value, key), the reverse of the order in BookEnum and OrderEnum. Codes run
     * from 1 to 28 with none skipped, so NO_SEAT has ordinal 27 and value 28. Both properties are
     * var, so assigning one changes it for every user of that constant.
     */
    COVERED_WAGON(1, "棚车"),
    HARD_SEAT(2, "硬座"),
    SOFT_SEAT(3, "软座"),
    HARD_SLEEPER(4, "硬卧"),
    SOFT_SLEEPER(5, "软卧"),
    BOX_HARD_SLEEPER(6, "包厢硬卧"),
    ADVANCED_SOFT_SLEEPER(7, "高级软卧"),
    A_FIRST_CLASS_SOFT_SEAT(8, "一等软座"),
    SECOND_CLASS_SOFT_SEAT(9, "二等软座"),
    BUSINESS(10, "商务座"),
    ADVANCED_DYNAMIC_LIE(11, "高级动卧"),
    MIX_HARD_SEAT(12, "混编硬座"),
    MIX_HARD_SLEEPER(13, "混编硬卧"),
    BOX_SOFT_SEAT(14, "包厢软座"),
    SPECIAL_SOFT_SEAT(15, "特等软座"),
    STILL_LIE(16, "动卧"),
    SOFT_PACKAGE(17, "二人软包"),
    A_PERSON_OF_SOFT_PACKAGE(18, "一人软包"),
    FIRST_LIE(19, "一等卧"),
    SECOND_LIE(20, "二等卧"),
    MIXED_SOFT_SEAT(21, "混编软座"),
    MIXED_SOFT_SLEEPER(22, "混编软卧"),
    FIRST_CLASS(23, "一等座"),
    SECOND_CLASS(24, "二等座"),
    SPECIAL_SEAT(25, "特等座"),
    TOURIST_CITY(26, "观光座"),
    A_FIRST_CLASS_PACKAGE(27, "一等包座"),
    NO_SEAT(28, "无座");
}
