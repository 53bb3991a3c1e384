package com.fenvolia.train.data.cache.mmkv

/** Another name of the older generation's app helper and its store. */
typealias MmkvHelper = com.fenvolia.train.data.local.AppHelper
