/*
 * Lists three main channels; id and name are constructor-only, not readable properties.
 */
package com.fenvolia.train.home.app.bean

enum class MainChannel(id: Int, name: String) {
    HOME(0, "HOME"),
    FIND(1, "FIND"),
    MINE(2, "MINE"),
}
