package com.fenvolia.train.data.db.cache

import com.fenvolia.train.data.db.manager.DaoManager as Manager

/**
 * The older generation's GreenDAO database as its pickers and dialogs reach it:
 * CountryCache.getInstance() and CountryCache.DaoManager.getInstance() are data.db.manager.DaoManager's one instance.
 */
class CountryCache private constructor() {
    object DaoManager {
        @JvmStatic
        fun getInstance(): Manager = Manager.getInstance()
    }

    companion object {
        @JvmStatic
        fun getInstance(): Manager = Manager.getInstance()
    }
}
