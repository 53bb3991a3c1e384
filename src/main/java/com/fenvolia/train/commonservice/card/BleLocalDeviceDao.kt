/*
 * Room data access for the BleLocal table, with every call a suspend function that must run inside
 * a coroutine. Deletes and updates find their rows by the mac primary key.
 */
package com.fenvolia.train.commonservice.card

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface BleLocalDeviceDao {

    /**
     * IGNORE means that inserting a mac that is already stored keeps the existing row unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertBleDevice(device : BleLocalDevice)

    @Delete
    suspend fun deleteBleDevice(device : BleLocalDevice)

    /**
     * Each list element is handled on its own, so rows whose mac already exists are skipped and
     * the rest are inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertBleDeviceList(device : List<BleLocalDevice>)

    @Query("DELETE FROM 'BleLocal'")
    suspend fun  deleteAllBleDevice()

    /**
     * Returns null when no row has this mac.
     */
    @Query("SELECT * from 'BleLocal' WHERE mac = :mac")
    suspend fun get(mac: String): BleLocalDevice?

    @Query("SELECT * FROM 'BleLocal'")
    suspend fun loadAllBleDevice(): List<BleLocalDevice> {
        return arrayListOf()
    }

    /**
     * A device whose mac has no stored row changes nothing.
     */
    @Update
    suspend fun updateBleDevice(device : BleLocalDevice)

    @Update
    suspend fun updateBleDeviceList(device : List<BleLocalDevice>)

}
