/*
 * Passenger verification states, each pairing a display label with a numeric code from 0 to 2.
 */
package com.fenvolia.train.app.entity

enum class CheckPhoneEnum(var key: String, var value: Int) {

    CHECK_ING("乘客信息核验中", 0),

    CHECK_Y("已核验", 1),

    CHECK_N("待核验", 2)

}
