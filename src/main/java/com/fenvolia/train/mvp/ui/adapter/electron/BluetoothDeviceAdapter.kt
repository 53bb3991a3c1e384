/*
 * Renders each associated device as a row with its name and a nickname or grey placeholder. The
 * connection state decides whether the battery views and the start control show, and what the end
 * control says. The battery level picks one of four icons, and the percentage text is written on
 * every bind.
 */
package com.fenvolia.train.mvp.ui.adapter.electron

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.ble.BluetoothEntity
import com.fenvolia.traintravel.R

/**
 * 蓝牙已关联设备适配器
 */
class BluetoothDeviceAdapter(
    list: ArrayList<BluetoothEntity>,
) : BaseQuickAdapter<BluetoothEntity, BaseViewHolder>(R.layout.bluetooth_device, list) {


    override fun convert(holder: BaseViewHolder, item: BluetoothEntity) {
        holder.setText(R.id.tv_bluetooth_device_name, item.name)
        // An empty or null nickname shows the placeholder "自定义名称" in light grey, so it reads as a
        // prompt rather than a value.
        if (TextUtils.isEmpty(item.nickName)) {
            holder.setText(R.id.tvNickName, "自定义名称")
            holder.setTextColor(R.id.tvNickName, Color.parseColor("#C5CAD4"))
        } else {
            holder.setText(R.id.tvNickName, item.nickName)
            holder.setTextColor(R.id.tvNickName, Color.parseColor("#3C3C3C"))
        }

        // setGone(id, false) makes a view visible. A connected row shows the battery icon, the
        // battery text and the start control. Its end control reads "停止报警" or "手动报警" depending on
        // isAlarm.
        if (item.isConnect) { //连接设备
            holder.setText(R.id.tv_bluetooth_device_status, "已连接")
            holder.setGone(R.id.iv_bluetooth_device_battery, false)
            holder.setGone(R.id.tv_bluetooth_device_battery, false)
            holder.setTextColor(
                R.id.tv_bluetooth_device_status,
                Color.parseColor("#47BB99")
            )
            holder.setGone(R.id.tv_bluetooth_device_start, false)
            if (item.isAlarm) {
                holder.setText(R.id.tv_bluetooth_device_end, "停止报警")
            } else {
                holder.setText(R.id.tv_bluetooth_device_end, "手动报警")
            }
        } else { //未连接设备
            // A disconnected row hides the battery views and the start control, and its end
            // control becomes a reconnect action.
            holder.setText(R.id.tv_bluetooth_device_status, "已断开")
            holder.setGone(R.id.iv_bluetooth_device_battery, true)
            holder.setGone(R.id.tv_bluetooth_device_battery, true)

            holder.setTextColor(
                R.id.tv_bluetooth_device_status,
                Color.parseColor("#F9713A")
            )
            holder.setGone(R.id.tv_bluetooth_device_start, true)

            holder.setText(R.id.tv_bluetooth_device_end, "重新连接")
        }

        // The first matching branch wins. 76 and up shows full, 51–75 large, 26–50 half and 1–25
        // low. For example, 51 gives battery_large and 26 gives battery_half, while 0 or below
        // falls to the else branch and shows battery_full.
        if (item.battery > 75) {
            holder.setImageResource(R.id.iv_bluetooth_device_battery, R.drawable.battery_full)
        } else if (51 <= item.battery && 75 >= item.battery) {
            holder.setImageResource(R.id.iv_bluetooth_device_battery, R.drawable.battery_large)
        } else if (26 <= item.battery && 51 >= item.battery) {
            holder.setImageResource(R.id.iv_bluetooth_device_battery, R.drawable.battery_half)
        } else if (1 <= item.battery && 26 >= item.battery) {
            holder.setImageResource(R.id.iv_bluetooth_device_battery, R.drawable.battery_low)
        } else {
            holder.setImageResource(R.id.iv_bluetooth_device_battery, R.drawable.battery_full)
        }

        // The text is set in both states because rows are recycled. On a disconnected row the view
        // is gone, so it stays unseen.
        holder.setText(R.id.tv_bluetooth_device_battery, "剩余电量${item.battery}%")
    }
}
