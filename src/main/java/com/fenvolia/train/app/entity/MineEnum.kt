/*
 * Nine entries pairing display labels with consecutive codes 0 through 8.
 */
package com.fenvolia.train.app.entity

enum class MineEnum(var key: String, var value: Int) {
    MINE_LOST("我的失物", 0), MINE_GOODS("我的商品", 1), MINE_TICKET("我的车票", 2), MINE_TRIP("我的行程", 3),
    MINE_ADDRESS("地址管理", 4), MINE_COUPON("优惠券", 5), MINE_MONEY("我的钱包", 6), MINE_SERVICE("联系客服", 7),
    MINE_HELP("帮助反馈", 8)
}
