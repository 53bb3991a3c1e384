/*
 * Three ticket categories with display labels and type codes 1 through 3.
 */
package com.fenvolia.train.app.entity

enum class PassengerType(var key: String, val type: Int) {
    ADULTS("成人票", 1), CHIDE("儿童票", 2), STUDENT("学生票", 3)
}
