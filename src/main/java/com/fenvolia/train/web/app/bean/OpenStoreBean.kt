/*
 * Holds one optional url string, which is null by default.
 */
package com.fenvolia.train.web.app.bean

class OpenStoreBean(
    val url: String? = null
)
