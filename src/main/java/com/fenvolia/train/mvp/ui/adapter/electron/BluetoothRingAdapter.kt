/*
 * Lists ring options by name and marks the item whose isSelect flag is true with a check image.
 */
package com.fenvolia.train.mvp.ui.adapter.electron

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.ble.BluetoothRingEntity
import com.fenvolia.traintravel.R

class BluetoothRingAdapter(
    list: ArrayList<BluetoothRingEntity>
) : BaseQuickAdapter<BluetoothRingEntity, BaseViewHolder>(R.layout.bluetooth_ring, list) {

    override fun convert(holder: BaseViewHolder, item: BluetoothRingEntity) {
        holder.setText(R.id.tv_bluetooth_ring_name, item.name ?: "")
        // setVisible hides the image without removing it from the layout, so names stay aligned
        // whether or not a row is selected.
        if (item.isSelect) {
            holder.setVisible(R.id.iv_bluetooth_ring_select, true)
        } else {
            holder.setVisible(R.id.iv_bluetooth_ring_select, false)
        }
    }
}
