/*
 * Each constant pairs a display label (key) with an integer code (value).
 */
package com.fenvolia.train.app.entity.ticket

/**
 * @Description: 订单的类型
 */
enum class  BookEnum (var key: String, var value: Int){
    BOOK_TICKET("预订", 1),
    ROB_TICKET("抢票",2 ),
    CHANGE_TICKET("改签", 3)
}
