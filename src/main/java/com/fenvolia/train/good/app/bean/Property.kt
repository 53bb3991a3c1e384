package com.fenvolia.train.good.app.bean

//属性
data class Property(
    var propId: String = "",
    var propName: String = "",
    var propType: String = "",
    var propValue: Any? = Any()//商品属性
)
