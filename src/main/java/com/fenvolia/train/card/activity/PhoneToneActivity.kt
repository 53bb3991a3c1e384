/*
 * Shows a list of selectable items. On a tap, it saves the tapped position, marks only that item
 * checked and plays a sound through MediaPlayerUtil.
 */
package com.fenvolia.train.card.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.card.R
import com.fenvolia.train.card.adapter.BleItem4TypeAdapter
import com.fenvolia.train.card.app.util.MediaPlayerUtil
import com.fenvolia.train.card.databinding.CardActivityPhoneToneBinding
import com.fenvolia.train.card.viewmodel.BlePhoneToneViewModel
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.bean.card.BleItem4TypeBean
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import app.ble.createBleItems

/**
 * PS: 手机提示音
 */

@Route(path = "/card/PhoneToneActivity")
class PhoneToneActivity: BaseActivityNew<BlePhoneToneViewModel, CardActivityPhoneToneBinding>() {

    private val bleItem4TypeAdapter: BleItem4TypeAdapter by lazy { BleItem4TypeAdapter(createBleItems()) }

    override fun createObserver() {

    }

    override fun layoutId(): Int = R.layout.card_activity_phone_tone

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.publicToolbar.publicToolbar.initBlack(ToolbarBlack(title = "手机提示音", titleColor = R.color.white))
        mDatabind.phoneToneList.adapter = bleItem4TypeAdapter

        bleItem4TypeAdapter.setNbOnItemClickListener { adapter, view, position ->
            mmkv.encode("key_ble_ring", position)
            // The cast throws if the adapter's data is not an ArrayList of BleItem4TypeBean.
            val objects = adapter.data as ArrayList<BleItem4TypeBean>
            // Clearing every flag first keeps exactly one item checked after each tap.
            objects.forEach { it.isChecked = false }
            objects[position].isChecked = true

            // Plays with looping and vibration both turned off.
            MediaPlayerUtil.getInstance(this).play(looping = false, vibrate = false)
            // Re-sets the same list so the adapter redraws the changed checks.
            bleItem4TypeAdapter.setList(objects)
        }

        mmkv.decodeInt("key_ble_ring", 0)
    }
}
