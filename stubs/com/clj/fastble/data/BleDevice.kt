// Stands in for FastBle's com.clj.fastble.data.BleDevice (the BLE device library is not served):
// one scanned or connected device, carried in a Parcel with the bean that holds it. A device found
// by the stand-in radio (see BleManager, StandInTag) carries its name and address itself.
package com.clj.fastble.data

import android.bluetooth.BluetoothDevice
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class BleDevice(
    var device: BluetoothDevice? = null,
    var scanRecord: ByteArray? = null,
    var rssi: Int = 0,
    var timestampNanos: Long = 0,
    var tagName: String? = null,
    var tagMac: String? = null
) : Parcelable {

    /** The device's name as the radio reports it; null when it has none. */
    val name: String? get() = device?.name ?: tagName

    /** The device's hardware address; null without a device. */
    val mac: String? get() = device?.address ?: tagMac
}
