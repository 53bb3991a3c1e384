/*
 * Holds the catId and catName strings, each empty unless set.
 */
package com.fenvolia.train.app.entity.response

data class CategoryBoxResponse(
    var catId: String = "",
    var catName: String = ""
)
