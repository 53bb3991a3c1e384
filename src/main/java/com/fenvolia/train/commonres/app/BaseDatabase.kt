/*
 * Defines the Room database holding TicketSuccess rows and hands out one shared instance, built on
 * the first getInstance call.
 */
package com.fenvolia.train.commonres.app

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.fenvolia.train.commonres.bean.TicketSuccess
import com.fenvolia.train.commonres.bean.TicketSuccessDao
import me.hgj.jetpackmvvm.base.appContext

@Database(
    entities = [
        TicketSuccess::class
    ],
    version = 1,
    exportSchema = false
)
abstract class BaseDatabase : RoomDatabase() {
    abstract fun getTicketSuccessDao(): TicketSuccessDao

    companion object {
        @Volatile
        private var INSTANCE: BaseDatabase? = null

        /**
         * Synchronization keeps concurrent first calls from building two databases, and the
         * volatile field makes the stored instance visible to other threads.
         */
        @Synchronized
        fun getInstance(): BaseDatabase {
            if (INSTANCE == null) {
                // fallbackToDestructiveMigration drops and recreates the tables when the version
                // changes without a migration, losing stored tickets.
                INSTANCE = Room.databaseBuilder(
                    appContext,
                    BaseDatabase::class.java, "gaolv.db"
                )
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return INSTANCE!!
        }
    }
}
