/*
 * Holds one Bluetooth device's state (battery level, connection and alarm flags, nickname, id,
 * MAC) and flattens it into a Parcel so it can pass between Android components. writeToParcel
 * writes the fields in a fixed order, and CREATOR reads them back in that same order, so any
 * change must be made to both.
 */
package com.fenvolia.train.app.entity.ble

import android.os.Parcel
import android.os.Parcelable
import com.clj.fastble.data.BleDevice

data class BluetoothEntity(
    var bleDevice: BleDevice? = null,
    var name: String? = null,
    var battery: Int = 100,
    var isConnect: Boolean = true,
    var isAlarm: Boolean = false,
    var isPhoneAlarm: Boolean = false,
    var isNeedRename: Boolean = false,
    var nickName: String? = null,
    var id: Long? = null,
    var mac: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(bleDevice, flags)
        parcel.writeString(name)
        parcel.writeInt(battery)
        // Booleans are written as the ints 1 or 0, and the reader treats any nonzero value as
        // true.
        parcel.writeInt(if (isConnect) 1 else 0)
        parcel.writeInt(if (isAlarm) 1 else 0)
        parcel.writeInt(if (isPhoneAlarm) 1 else 0)
        parcel.writeInt(if (isNeedRename) 1 else 0)
        parcel.writeString(nickName)
        // presence flag followed by the value
        val id = this.id
        // A null id writes only the 0 flag, so the reader sees 0, skips readLong and restores
        // null.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(mac)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BluetoothEntity> {
        override fun createFromParcel(parcel: Parcel): BluetoothEntity {
            // The named arguments are read in the order writeToParcel wrote them, and the nested
            // BleDevice is loaded with this class's class loader.
            return BluetoothEntity(
                bleDevice = parcel.readParcelable(BluetoothEntity::class.java.classLoader),
                        name = parcel.readString(),
                battery = parcel.readInt(),
                isConnect = parcel.readInt() != 0,
                isAlarm = parcel.readInt() != 0,
                isPhoneAlarm = parcel.readInt() != 0,
                isNeedRename = parcel.readInt() != 0,
                nickName = parcel.readString(),
                id = if (parcel.readInt() != 0) parcel.readLong() else null,
                mac = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BluetoothEntity?> {
            return arrayOfNulls(size)
        }
    }
}
