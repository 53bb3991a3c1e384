/*
 * Shows one page per BleDeviceInfoBean, each holding a nested option list: rings when type is 0
 * and modes when type is 1. Tapping an option on a connected card saves the index on the page's
 * netEntity, redraws the list, writes a command over BLE and reports the entity through itemClick.
 * If the write fails, the old value is put back, the list is redrawn and itemClick is called
 * again.
 */
package com.fenvolia.train.card.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.fenvolia.train.card.R
import com.fenvolia.train.card.app.util.BleUtil
import com.fenvolia.train.commonres.bean.card.BleDeviceEntity
import com.fenvolia.train.commonres.bean.card.BleDeviceInfoBean
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.showMessage

/**
 * type picks both the list shown and the command sent; any value other than 0 or 1 leaves the
 * inner list empty.
 */
class BleVp2Adapter(
    private val list: ArrayList<BleDeviceInfoBean>,
    private val type: Int,
    private val itemClick: (BleDeviceEntity) -> Unit,
) :
    RecyclerView.Adapter<BleVp2Adapter.ItemViewHolder>() {
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ItemViewHolder, i: Int) {
        val bean = list[i]
        holder.bind(bean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_vp_ble_option_child, parent, false)
        return ItemViewHolder(view)
    }


    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_vp_boc_list)

        fun bind(bean: BleDeviceInfoBean?) {
            bean?.let {
                // A fresh inner adapter is made on every bind, so a recycled holder never keeps
                // the previous page's items or click listener.
                val ringAdapter = BleItem4TypeAdapter(arrayListOf())
                recyclerView.adapter = ringAdapter
                when (type) {
                    0 -> ringAdapter.setList(bean.getRingList())
                    1 -> ringAdapter.setList(bean.getModeList())
                }
                ringAdapter.setNbOnItemClickListener { _, _, position ->
                    val netEntity = bean.netEntity ?: return@setNbOnItemClickListener
                    // The connection check runs before netEntity is touched, so a tap on a
                    // disconnected card changes nothing stored.
                    if (!BleManager.getInstance().isConnected(bean.bleDevice)) {
                        "请连接行李卡后重试".showMessage()
                        return@setNbOnItemClickListener
                    }
                    when (type) {
                        0 -> {
                            // The tapped index is stored as a string before the write starts,
                            // and the previous value is restored if the write fails.
                            val oldPrompt = netEntity.cardPrompt
                            netEntity.cardPrompt = position.toString()
                            BleManager.getInstance().write(
                                bean.bleDevice,
                                "0000fff0-0000-1000-8000-00805f9b34fb",
                                "0000fff2-0000-1000-8000-00805f9b34fb",
                                BleUtil.buildAlarmCommand(position), object : BleWriteCallback() {
                                    // Nothing is done on success; the value already set before the
                                    // write is kept.
                                    override fun onWriteSuccess(
                                        current: Int,
                                        total: Int,
                                        justWrite: ByteArray?
                                    ) {

                                    }

                                    // Runs after itemClick at the end of the click handler has
                                    // already fired, so on failure the caller gets the entity
                                    // twice: first with the new index, then with the restored one.
                                    override fun onWriteFailure(exception: BleException?) {
                                        netEntity.cardPrompt = oldPrompt
                                        ringAdapter.setList(bean.getRingList())
                                        itemClick(netEntity)
                                        "设置失败，请重试".showMessage()
                                    }

                                })
                            // The list is redrawn as soon as the write is queued, without waiting
                            // for its callback.
                            ringAdapter.setList(bean.getRingList())
                        }
                        1 -> {
                            // Same pattern as the ring branch: tapping position 2 stores "2" in
                            // sceneModel and sends buildModeCommand(2); oldModel is restored if
                            // the write fails.
                            val oldModel = netEntity.sceneModel
                            netEntity.sceneModel = position.toString()
                            BleManager.getInstance().write(
                                bean.bleDevice,
                                "0000fff0-0000-1000-8000-00805f9b34fb",
                                "0000fff2-0000-1000-8000-00805f9b34fb",
                                BleUtil.buildModeCommand(position), object : BleWriteCallback() {
                                    override fun onWriteSuccess(
                                        current: Int,
                                        total: Int,
                                        justWrite: ByteArray?
                                    ) {

                                    }

                                    override fun onWriteFailure(exception: BleException?) {
                                        netEntity.sceneModel = oldModel
                                        ringAdapter.setList(bean.getModeList())
                                        itemClick(netEntity)
                                        "设置失败，请重试".showMessage()
                                    }

                                })
                            ringAdapter.setList(bean.getModeList())
                        }
                    }
                    // Reached right after the write starts, before its result, so the caller first
                    // sees the value that was just set.
                    itemClick(netEntity)

                }
            }
        }

    }
}
