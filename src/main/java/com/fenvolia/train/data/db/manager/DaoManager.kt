package com.fenvolia.train.data.db.manager

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.blankj.utilcode.util.Utils
import com.fenvolia.train.app.dao.city.CountryDao
import com.fenvolia.train.app.dao.city.TicketSuccessDao
import com.fenvolia.train.app.entity.TicketSuccess
import com.fenvolia.train.app.widget.citypicker.model.Country
import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.database.StandardDatabase
import org.greenrobot.greendao.internal.DaoConfig
import org.greenrobot.greendao.query.QueryBuilder

/** One table of the older generation's GreenDAO database, with the calls its callers make. */
class DaoHelper<T, K>(private val dao: AbstractDao<T, K>) {
    fun queryAll(): List<T> = dao.loadAll()
    fun queryBuilder(): QueryBuilder<T> = dao.queryBuilder()
    fun insertOrReplace(entity: T): Long = dao.insertOrReplace(entity)
    fun saveObjects(entities: List<T>?) = entities?.let { dao.insertOrReplaceInTx(it) }
    fun delete(entity: T) = dao.delete(entity)
    fun deleteAll() = dao.deleteAll()
}

/**
 * The older generation's GreenDAO database (legacy.db): the countries of the country picker and the orders
 * whose issued-ticket popup is still to show. One instance, opened on first use.
 */
class DaoManager private constructor() {
    private val db = StandardDatabase(object : SQLiteOpenHelper(Utils.getApp(), "legacy.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            val database = StandardDatabase(db)
            CountryDao.createTable(database, true)
            TicketSuccessDao.createTable(database, true)
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }.writableDatabase)

    val countryDao = DaoHelper<Country, Long>(CountryDao(DaoConfig(db, CountryDao::class.java)))
    val ticketSuccessDao = DaoHelper<TicketSuccess, String>(TicketSuccessDao(DaoConfig(db, TicketSuccessDao::class.java)))

    fun getCountryHelper() = countryDao
    fun getTicketSuccessHelper() = ticketSuccessDao
    fun ticketSuccessHelper() = ticketSuccessDao

    companion object {
        private val single by lazy { DaoManager() }

        @JvmStatic
        fun getInstance(): DaoManager = single
    }
}
