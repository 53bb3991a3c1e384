package com.fenvolia.train.data.local.cache

/** Another name of the older generation's app helper and its store. */
typealias StorageManager = com.fenvolia.train.data.local.AppHelper
