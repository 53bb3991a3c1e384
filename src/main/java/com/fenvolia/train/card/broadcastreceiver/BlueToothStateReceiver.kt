/*
 * Relays Bluetooth adapter state-change broadcasts to one listener, mapping each of the four
 * adapter states to its own callback. setListener must be called before a state-change broadcast
 * arrives, because each state branch dereferences the listener with !! and throws if it is still
 * null. Broadcasts with any other action are ignored.
 */
package com.fenvolia.train.card.broadcastreceiver

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class BlueToothStateReceiver: BroadcastReceiver() {
    private var listener: StateListener? = null
    companion object {
        //判断蓝牙状态
        private const val DEFAULT_STATE = 1000
    }
    override fun onReceive(context: Context?, intent: Intent) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
            // A missing EXTRA_STATE yields DEFAULT_STATE, which matches none of the adapter states
            // and so is logged as unknown.
            when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, DEFAULT_STATE)) {
                //该状态代表蓝牙已经关闭
                BluetoothAdapter.STATE_OFF ->
                    listener!!.onStateOff()
                //该状态代表蓝牙已经开启
                BluetoothAdapter.STATE_ON ->
                    listener!!.onStateOn()
                //蓝牙正在打开中
                BluetoothAdapter.STATE_TURNING_ON ->
                    listener!!.onTurningOn()
                //蓝牙正在关闭中
                BluetoothAdapter.STATE_TURNING_OFF ->
                    listener!!.onTurningOff()
                else ->
                    Log.e("BlueToothError", "蓝牙状态未知")
            }
        }
    }

    interface StateListener {
        fun onStateOff()
        fun onStateOn()
        fun onTurningOn()
        fun onTurningOff()
    }

    fun setListener(listener: StateListener?) {
        this.listener = listener
    }
}
