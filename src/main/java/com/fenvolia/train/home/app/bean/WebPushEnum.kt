/*
 * Pairs each jump target with an integer key and a route path string, so a numeric key can be
 * turned into the path of the screen to open; most paths name activities, but two name fragments.
 */
package com.fenvolia.train.home.app.bean

//Web跳转APP参数
enum class WebPushEnum(val key: Int, val value: String) {
    WEB_ACTIVITY(0, "/web/CommodityWebViewActivity"),
    HOME_ONE(1, "/home/HomePageFragment"),
    TICKET_LIST_ACTIVITY(2, "/ticket/TicketListActivity"),
    /**
     * The key 3 entry points at the mine page path despite its name.
     */
    HOME_THREE(3, "/mine/MinePageFragment"),
    MESSAGE_ACTIVITY(4, "/message/MessageActivity"),
    GOOD_ACTIVITY(5, "/good/GoodActivity"),
    TICKET_ORDER_ACTIVITY(6, "/ticket_order/TicketOrderActivity"),
    TRAVEL_ACTIVITY(7, "/travel/TravelActivity"),
    WALLET_ACTIVITY(8, "/wallet/WalletActivity"),
    COUPON_ACTIVITY(9, "/coupon/CouponActivity"),
    ROB_CREATE_TASK_ACTIVITY(10, "/rob/RobCreateTaskActivity"),
    TICKET_ORDER_DETAIL_ACTIVITY(
        11,
        "/ticket/TicketOrderDetailActivity"
    ),
    GOOD_ORDER_DETAILS_ACTIVITY(12, "/good/GoodOrderDetailsActivity"),
    GOOD_REFUND_DETAILS_ACTIVITY(13, "/good/GoodRefundDetailsActivity"),
    /**
     * This entry shares key 14 with HOTEL_ACTIVITY, so the key alone does not select one entry.
     */
    HOTEL_ORDER_DETAILS_ACTIVITY(
        14,
        "/hotel/HotelOrderDetailActivity"
    ),
    HOTEL_ACTIVITY(14, "/hotel/HotelNewActivity")
}
