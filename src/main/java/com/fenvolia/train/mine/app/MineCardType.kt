/*
 * Pairs each of two card states with a text label and an integer code.
 */
package com.fenvolia.train.mine.app

enum class MineCardType(var key:String,var value:Int) {
    HAS_CARD("有行李卡",0),
    NO_CARD("没有行李卡",1)
}
