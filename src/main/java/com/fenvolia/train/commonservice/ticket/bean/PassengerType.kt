package com.fenvolia.train.commonservice.ticket.bean

/**
 * 乘客票种（成人 儿童 学生）
 */
enum class PassengerType(var key: String, val type: Int) {
    //成人票
    ADULTS("成人票", 1),

    //儿童票
    CHIDE("儿童票", 2),

    //学生票
    STUDENT("学生票", 3)
}
