/*
 * Holds the base URL that RxHttp treats as its default domain.
 */
package com.fenvolia.train.commonres.api

import kotlin.jvm.JvmField
import rxhttp.wrapper.annotation.DefaultDomain

object NetUrl {
    @JvmField
    @DefaultDomain
    var BASE_URL = "https://baidu.com/"
}
