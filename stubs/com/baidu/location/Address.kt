// Stand-in for the Baidu location SDK's street address of a fix (com.baidu.location.Address).
package com.baidu.location

class Address {
    var address: String? = null
    var country: String? = null
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var street: String? = null
    var streetNumber: String? = null
}
