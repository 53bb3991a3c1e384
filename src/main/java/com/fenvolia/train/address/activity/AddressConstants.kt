package com.fenvolia.train.address.activity

/**
 * 地址模块常量
 */
object AddressConstants {
    /**
     * Address type for which adding an address also broadcasts the added address.
     */
    const val DEFAULT_TYPE = 1
}
