package com.fenvolia.train.data.cache.helper

/** Another name of the older generation's app helper and its store. */
typealias AppHelper = com.fenvolia.train.data.local.AppHelper
