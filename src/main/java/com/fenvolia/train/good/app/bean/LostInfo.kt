/*
 * Describes one lost item by category, id, name, status, properties, locations, user and reject
 * message; both ids default to the string "0", and the lists start empty.
 */
package com.fenvolia.train.good.app.bean

/**
 * All eleven fields are mutable vars, so data-class equality and hashing follow any later change.
 */
data class LostInfo(

    var catId: String = "0",

    var catName: String = "",

    var detailStatus: String = "",

    var detailStatusDesc: String = "",

    var lostId: String = "0",

    var lostName: String = "",

    var propertyList: ArrayList<Property> = ArrayList(),

    var remark: String = "",

    var specLoc: ArrayList<String> = ArrayList(),

    var userName: String = "",

    var rejectMessage: String = ""

)
