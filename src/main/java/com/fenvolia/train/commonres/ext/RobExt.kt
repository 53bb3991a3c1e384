package com.fenvolia.train.commonres.ext

import com.fenvolia.train.commonres.api.ResponseParseException

/**
 * The failed payload (JSON) a ResponseParseException carries; null for any other throwable.
 */
fun Throwable?.getData(): String? = (this as? ResponseParseException)?.data
