package com.fenvolia.train.data.storage.mmkv

/** Another name of the older generation's app helper and its store. */
typealias MmkvManager = com.fenvolia.train.data.local.AppHelper
