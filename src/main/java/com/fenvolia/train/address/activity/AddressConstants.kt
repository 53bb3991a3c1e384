package com.fenvolia.train.address.activity

/**
 * 地址模块常量
 */
object AddressConstants {
    /**
     * Address type for which a deletion also broadcasts the deleted address.
     */
    const val DEFAULT_TYPE = 1
}
