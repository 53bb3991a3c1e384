/*
 * Holds a name, ID number and telephone together; none may be null.
 */
package com.fenvolia.train.commonservice.login12306.bean

class Register12306Bean(
    val name: String,
    val idNo: String,
    val telephone: String
)
