/*
 * Helpers for the Bluetooth ring and alarm. createBleItems builds the ring choice list and checks
 * the entry whose index is stored under key_ble_ring. toggleBleAlarm flips FlagHolder's enabled
 * state, then either posts a stop event or shows the alarm dialog. refreshDeviceCache clears a
 * BluetoothGatt cache by reflection.
 */
package app.ble

import android.bluetooth.BluetoothGatt
import android.util.Log
import bus.EventBus
import com.blankj.utilcode.util.ActivityUtils
import com.fenvolia.train.card.activity.FlagHolder
import com.fenvolia.train.card.app.widget.BlePhoneAlarmDialog
import com.fenvolia.train.commonres.bean.card.BleItem4TypeBean
import com.fenvolia.train.commonres.ext.getMmkv
import com.fenvolia.train.commonres.utils.showPopupView

fun createBleItems(): ArrayList<BleItem4TypeBean> {
  val kv = getMmkv()
  // A missing key gives 0, so the first entry is checked; a stored value outside 0..5 leaves no
  // entry checked.
  val checkPosition = kv.decodeInt("key_ble_ring", 0)
  return arrayListOf(
    BleItem4TypeBean("叮叮（默认）", isChecked = (checkPosition == 0)),
    BleItem4TypeBean("嘀嘀", isChecked = (1 == checkPosition)),
    BleItem4TypeBean("嗡嗡", isChecked = (2 == checkPosition)),
    BleItem4TypeBean("蜂鸣", isChecked = (3 == checkPosition)),
    BleItem4TypeBean("波浪", isChecked = (4 == checkPosition)),
    BleItem4TypeBean("警报", isChecked = (5 == checkPosition)),
  )
}


fun toggleBleAlarm() {
  // When enabled, it disables and posts true on event_ble_stop_alarm; otherwise it enables first,
  // then shows BlePhoneAlarmDialog on the current top activity.
  if (FlagHolder.isEnabled()) {
    FlagHolder.setEnabled(false)
    EventBus.get<Boolean>("event_ble_stop_alarm").post(true)
  } else {
    FlagHolder.setEnabled(true)
    BlePhoneAlarmDialog(ActivityUtils.getTopActivity())
      .showPopupView(ActivityUtils.getTopActivity()).show()
  }
}

fun refreshDeviceCache(gatt: BluetoothGatt?): Boolean {
  if (gatt != null) {
    try {
      val localBluetoothGatt: BluetoothGatt = gatt
      // the gatt's refresh method clears the cache and reports its own result
      val localMethod = localBluetoothGatt.javaClass.getMethod("refresh")
      // Only a Boolean true counts as success; false, a non-Boolean result, a null gatt or any
      // exception all end in the failure log and false.
      if (localMethod.invoke(localBluetoothGatt) as? Boolean == true) {
        Log.e("TAG", "refreshDeviceCache-->清理本地的BluetoothGatt 的缓存成功")
        return true
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
  Log.e("TAG", "refreshDeviceCache-->清理本地清理本地的BluetoothGatt缓存失败")
  return false
}
