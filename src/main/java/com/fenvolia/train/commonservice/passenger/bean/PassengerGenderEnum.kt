/*
 * Pairs each gender's display text (key) with its integer code (value).
 */
package com.fenvolia.train.commonservice.passenger.bean

enum class PassengerGenderEnum(var key:String,val value:Int) {
    WOMAN("女",0),
    MAN("男",1)
}
