package com.fenvolia.train.data.db.dao

/** data.db.manager.DaoManager under the package some screens import. */
typealias DaoManager = com.fenvolia.train.data.db.manager.DaoManager
