/*
 * Parcels a nullable list of BluetoothEntity items as a presence marker, then a count, then each
 * entry, and reads them back in that order, so a null list and an empty list stay distinct.
 */
package com.fenvolia.train.app.entity.ble

import android.os.Parcel
import android.os.Parcelable

/**
 * 蓝牙历史信息
 *@param bleHistoryList 蓝牙历史集合
 */
data class BleHistoryBean(var bleHistoryList: ArrayList<BluetoothEntity>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = bleHistoryList
        // 先写入是否为空的标记，再写入数量和各项
        if (list != null) {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (entity in list) {
                entity.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BleHistoryBean> {
        override fun createFromParcel(parcel: Parcel): BleHistoryBean {
            val list: ArrayList<BluetoothEntity>?
            if (parcel.readInt() != 0) {
                // The count drives the loop: a written count of 3 reads three entries, while a
                // count of 0 gives an empty list rather than null.
                var count = parcel.readInt()
                list = ArrayList(count)
                while (count != 0) {
                    list.add(BluetoothEntity.CREATOR.createFromParcel(parcel))
                    count--
                }
            } else {
                list = null
            }
            return BleHistoryBean(list)
        }

        override fun newArray(size: Int): Array<BleHistoryBean?> {
            return arrayOfNulls(size)
        }
    }
}
