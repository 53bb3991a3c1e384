/*
 * Phone check states, each pairing a display label with an integer code.
 */
package com.fenvolia.train.commonservice.login12306.bean

enum class CheckPhoneEnum(var key: String, var value: Int) {
    CHECK_ING("乘客信息核验中", 0),
    CHECK_Y("已核验", 1),
    CHECK_N("待核验", 2),
}
