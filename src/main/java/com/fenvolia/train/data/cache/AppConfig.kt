package com.fenvolia.train.data.cache

/** Another name of the older generation's app helper and its store. */
typealias AppConfig = com.fenvolia.train.data.local.AppHelper
