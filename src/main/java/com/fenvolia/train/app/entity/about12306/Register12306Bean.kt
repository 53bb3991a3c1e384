/*
 * Registration input of name, ID number and telephone, none nullable.
 */
package com.fenvolia.train.app.entity.about12306

class Register12306Bean (
    val name: String,


    val idNo: String, // 身份证

    val telephone: String
)
