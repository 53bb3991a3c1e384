/*
 * Pairs each passenger ticket type with a label and a numeric code.
 */
package com.fenvolia.train.commonservice.passenger.bean

/**
 * key is a var, and enum entries are single shared instances, so changing it changes the label for
 * every user.
 */
enum class PassengerTypeEnum(var key: String, val value: Int) {
    ADULT("成人票", 1),
    CHILD("儿童票", 2),
    STUDENT("学生票", 3)
}
