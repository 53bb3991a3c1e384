/*
 * Pairs click targets with integer keys and matching string values; the keys run 1 to 11, then
 * jump to 20 for the live entry.
 */
package com.fenvolia.train.home.app.bean

enum class UrlCLickEnum(val key: Int,val value: String) {
    HOME_CARD(1, "1"),
    TIME_TABLE_ACTIVITY(2, "2"),
    SCREEN_STATION_ACTIVITY(3, "3"),
    ROB_TICKET_ACTIVITY(4, "4"),
    HOME_THREE(5, "5"),
    COUPON_ACTIVITY(6, "6"),
    WALLET_ACTIVITY(7, "7"),
    CUSTOMER_ACTIVITY(8, "8"),
    FEED_ACTIVITY(9, "9"),
    ROB_CREATE_ACTIVITY(10, "10"),
    HOTEL_ACTIVITY(11, "11"),
    LIVE_ACTIVITY(20, "20")
}
