package com.fenvolia.train.app.utils

/** Another name of the older generation's app helper and its store. */
typealias UserCache = com.fenvolia.train.data.local.AppHelper
