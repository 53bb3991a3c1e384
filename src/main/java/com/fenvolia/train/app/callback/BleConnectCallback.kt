package com.fenvolia.train.app.callback

import android.bluetooth.BluetoothGatt
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException

/**
 * The steps of finding and connecting a luggage tag: a connect callback of the Bluetooth library with
 * the scan's steps besides. Each step does nothing unless overridden; onConnectStarted is another name
 * for onStartConnect.
 */
abstract class BleConnectCallback : BleGattCallback() {
    override fun onStartConnect() {
        onConnectStarted()
    }

    open fun onConnectStarted() {}

    /** a connect to this tag begins */
    open fun onStartConnect(bleDevice: BleDevice?) {}

    override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {}

    override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {}

    override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int) {}

    open fun onScanChanged(isScanning: Boolean) {}

    open fun onScanFound(bleDevice: BleDevice?) {}
}
