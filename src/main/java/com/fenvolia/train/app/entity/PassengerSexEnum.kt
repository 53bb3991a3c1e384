/*
 * Two sex labels paired with type codes 0 and 1.
 */
package com.fenvolia.train.app.entity

enum class PassengerSexEnum(var key: String, val type: Int) {
    WOMAN("女", 0), MAN("男", 1)
}
