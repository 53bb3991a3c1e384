package com.fenvolia.train.data.store

/** Another name of the older generation's app helper and its store. */
typealias StoreManager = com.fenvolia.train.data.local.AppHelper
